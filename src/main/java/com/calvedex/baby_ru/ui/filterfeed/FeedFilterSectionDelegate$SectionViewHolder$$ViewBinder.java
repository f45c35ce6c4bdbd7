/*
 * Links the section header holder's title field to the view with the title id, and returns an
 * unbinder that clears that field. The unbinder can run only once, and a second call throws.
 */
package com.calvedex.baby_ru.ui.filterfeed;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.calvedex.baby_ru.R;

public class FeedFilterSectionDelegate$SectionViewHolder$$ViewBinder<T extends FeedFilterSectionDelegate.SectionViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing title view makes findRequiredView throw an exception whose message names
    // titleView.
    view = finder.findRequiredView(source, R.id.text_title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.text_title, "field 'titleView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends FeedFilterSectionDelegate.SectionViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the target after clearing it means any later unbind call hits the guard above.
      target = null;
    }

    protected void unbind(T target) {
      target.titleView = null;
    }
  }
}
