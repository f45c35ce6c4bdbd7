/*
 * Connects the six annotated fields of PromoPostItemViewHolder to their views in the inflated
 * layout by resource id. Each lookup is "required", so a missing id or a view of the wrong type
 * fails at bind time and the failure names the field. The returned unbinder nulls the same six
 * fields again, which drops the holder's references to the views. Binding must happen before any
 * of these fields is used.
 */
package com.calvedex.baby_ru.components.livebroadcast.delegates.promo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.view.PhotoLayout;

public class PromoPostItemViewHolder$$ViewBinder<T extends PromoPostItemViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.img_avatar, "field 'mAvatarImageView'");
    target.mAvatarImageView = finder.castView(view, R.id.img_avatar, "field 'mAvatarImageView'");
    view = finder.findRequiredView(source, R.id.text_name, "field 'mNameTextView'");
    target.mNameTextView = finder.castView(view, R.id.text_name, "field 'mNameTextView'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'mTitleTextView'");
    target.mTitleTextView = finder.castView(view, R.id.text_title, "field 'mTitleTextView'");
    view = finder.findRequiredView(source, R.id.text_content, "field 'mContentTextView'");
    target.mContentTextView = finder.castView(view, R.id.text_content, "field 'mContentTextView'");
    view = finder.findRequiredView(source, R.id.text_read_more, "field 'mReadFullTextView'");
    target.mReadFullTextView = finder.castView(view, R.id.text_read_more, "field 'mReadFullTextView'");
    view = finder.findRequiredView(source, R.id.photoLayout_photos, "field 'mPhotoLayout'");
    target.mPhotoLayout = finder.castView(view, R.id.photoLayout_photos, "field 'mPhotoLayout'");
    return unbinder;
  }

  /**
   * Overridable so a subclass binder can return an unbinder that also clears its own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) { return new InnerUnbinder<>(target); }

  protected static class InnerUnbinder<T extends PromoPostItemViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding is one-shot. A second call throws, because target was nulled after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must list the same six fields that bind assigns, or a stale view reference survives
     * unbinding.
     */
    protected void unbind(T target) {
      target.mAvatarImageView = null;
      target.mNameTextView = null;
      target.mTitleTextView = null;
      target.mContentTextView = null;
      target.mReadFullTextView = null;
      target.mPhotoLayout = null;
    }
  }
}
