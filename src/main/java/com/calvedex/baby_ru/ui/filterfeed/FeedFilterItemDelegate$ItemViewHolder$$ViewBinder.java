/*
 * Links a feed filter row holder's title, icon and divider fields to views found by id in the row,
 * and returns an unbinder that sets them back to null. The unbinder can be used only once.
 */
package com.calvedex.baby_ru.ui.filterfeed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.calvedex.baby_ru.R;

public class FeedFilterItemDelegate$ItemViewHolder$$ViewBinder<T extends FeedFilterItemDelegate.ItemViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A layout without this id makes findRequiredView throw an exception naming titleView, so bad
    // layouts fail as soon as a holder is built.
    view = finder.findRequiredView(source, R.id.text_title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.text_title, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.img_icon, "field 'iconView'");
    target.iconView = finder.castView(view, R.id.img_icon, "field 'iconView'");
    view = finder.findRequiredView(source, R.id.divider, "field 'dividerView'");
    // No castView call here, because dividerView is declared as a plain View.
    target.dividerView = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends FeedFilterItemDelegate.ItemViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // This guard makes a repeated unbind throw instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.titleView = null;
      target.iconView = null;
      target.dividerView = null;
    }
  }
}
