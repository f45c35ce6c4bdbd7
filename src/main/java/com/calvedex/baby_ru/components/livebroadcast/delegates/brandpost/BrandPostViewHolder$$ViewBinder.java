/*
 * Connects BrandPostViewHolder's mPhotoLayout field to the view with id photoLayout_photos and
 * returns an Unbinder that clears it. bind finds the required view inside source and casts it to
 * the field's type. unbind nulls the field and may run only once.
 */
package com.calvedex.baby_ru.components.livebroadcast.delegates.brandpost;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.view.PhotoLayout;

public class BrandPostViewHolder$$ViewBinder<T extends BrandPostViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws, naming the field in its message, when the layout lacks this id.
    view = finder.findRequiredView(source, R.id.photoLayout_photos, "field 'mPhotoLayout'");
    target.mPhotoLayout = finder.castView(view, R.id.photoLayout_photos, "field 'mPhotoLayout'");
    return unbinder;
  }

  /**
   * An overridable factory lets a subclass binder return an unbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends BrandPostViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is nulled after the first unbind, so a second call lands here and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mPhotoLayout = null;
    }
  }
}
