/*
 * Connects the three view fields of WelcomeInfoFragment to views in an inflated layout, and clears
 * them again later. bind looks up each required view by id, casts it to the field's type and
 * stores it on the target. It then returns an unbinder that keeps the target.
 */
package com.calvedex.baby_ru.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.calvedex.baby_ru.R;

public class WelcomeInfoFragment$$ViewBinder<T extends WelcomeInfoFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.image_welcome_info, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.image_welcome_info, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.text_welcome_info_title, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.text_welcome_info_title, "field 'titleTextView'");
    view = finder.findRequiredView(source, R.id.text_welcome_info_content, "field 'contentTextView'");
    target.contentTextView = finder.castView(view, R.id.text_welcome_info_content, "field 'contentTextView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends WelcomeInfoFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * A second call throws, because the target reference is dropped after the first unbind.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Setting the fields to null releases the fragment's references to the views.
     */
    protected void unbind(T target) {
      target.imageView = null;
      target.titleTextView = null;
      target.contentTextView = null;
    }
  }
}
