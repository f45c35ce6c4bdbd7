/*
 * Connects FeedsFilterDialog to its layout. bind looks up each required view by id and casts it
 * into the dialog's package-visible fields. It then attaches click listeners that call the
 * dialog's two outside-tap handlers. It returns an InnerUnbinder that keeps the clicked views, so
 * unbind can later null the fields and detach the listeners.
 */
package com.calvedex.baby_ru.view;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.calvedex.baby_ru.R;

public class FeedsFilterDialog$$ViewBinder<T extends FeedsFilterDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView and castView throw when the id is missing or the view has the wrong type.
    // The quoted field or method name is used only in that error message.
    view = finder.findRequiredView(source, R.id.list_feeds, "field 'mRecyclerFilter'");
    target.mRecyclerFilter = (RecyclerView) finder.castView(view, R.id.list_feeds, "field 'mRecyclerFilter'");
    view = finder.findRequiredView(source, R.id.list_communities, "field 'mRecyclerCommunities'");
    target.mRecyclerCommunities = (RecyclerView) finder.castView(view, R.id.list_communities, "field 'mRecyclerCommunities'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'mProgressBar'");
    target.mProgressBar = (ProgressBar) finder.castView(view, R.id.progressBar, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.container_not_found, "field 'mEmptyCommunities'");
    target.mEmptyCommunities = (RelativeLayout) finder.castView(view, R.id.container_not_found, "field 'mEmptyCommunities'");
    view = finder.findRequiredView(source, R.id.layout_for_click, "method 'onOutOfListClicked'");
    unbinder.layoutForClickView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous click has been
    // handled, so a double tap does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOutOfListClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.lay_root, "method 'onRootAreaClicked'");
    unbinder.layRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRootAreaClicked();
      }
    });
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends FeedsFilterDialog> implements Unbinder {
    private T target;

    View layoutForClickView;

    View layRootView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind twice is an error. target is cleared afterwards to mark the bindings as
      // released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRecyclerFilter = null;
      target.mRecyclerCommunities = null;
      target.mProgressBar = null;
      target.mEmptyCommunities = null;
      layoutForClickView.setOnClickListener(null);
      layRootView.setOnClickListener(null);
    }
  }
}
