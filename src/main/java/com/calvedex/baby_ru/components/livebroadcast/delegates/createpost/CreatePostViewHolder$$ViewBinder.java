/*
 * Binds CreatePostViewHolder's three view fields, the container, the avatar image and the
 * add-photo image, to their ids. It returns an Unbinder that nulls them. bind finds each required
 * view in source and casts it to the field's declared type. unbind may run only once.
 */
package com.calvedex.baby_ru.components.livebroadcast.delegates.createpost;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.calvedex.baby_ru.R;

public class CreatePostViewHolder$$ViewBinder<T extends CreatePostViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Each lookup throws at once if its id is missing, so binding stops before the later fields
    // are set.
    view = finder.findRequiredView(source, R.id.container, "field 'mContainerLayout'");
    target.mContainerLayout = finder.castView(view, R.id.container, "field 'mContainerLayout'");
    view = finder.findRequiredView(source, R.id.img_avatar, "field 'mAvatarImageView'");
    target.mAvatarImageView = finder.castView(view, R.id.img_avatar, "field 'mAvatarImageView'");
    view = finder.findRequiredView(source, R.id.img_add_photo_post, "field 'mAddPhotoPostImageView'");
    target.mAddPhotoPostImageView = finder.castView(view, R.id.img_add_photo_post, "field 'mAddPhotoPostImageView'");
    return unbinder;
  }

  /**
   * An overridable factory lets a subclass binder supply an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CreatePostViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is cleared after the first unbind, so a repeat call throws instead of silently
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls each view reference so the holder no longer points at the released views.
     */
    protected void unbind(T target) {
      target.mContainerLayout = null;
      target.mAvatarImageView = null;
      target.mAddPhotoPostImageView = null;
    }
  }
}
