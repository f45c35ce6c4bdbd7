/*
 * Wires the communities screen's fields to its layout. bind looks up the progress view and the
 * recycler by id and assigns them to the target, and the returned unbinder later sets both fields
 * back to null.
 */
package com.calvedex.baby_ru.components.communities;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.calvedex.baby_ru.R;

public class CommunitiesActivity$$ViewBinder<T extends com.calvedex.baby_ru.components.communities.CommunitiesActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the layout, and the string names the field
    // in that error.
    view = finder.findRequiredView(source, R.id.my_progress, "field 'mProgressView'");
    target.mProgressView = view;
    view = finder.findRequiredView(source, R.id.list_communities, "field 'mRecycler'");
    // castView turns the found view into the RecyclerView type of the field.
    target.mRecycler = finder.castView(view, R.id.list_communities, "field 'mRecycler'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.calvedex.baby_ru.components.communities.CommunitiesActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * One-shot: the target is dropped after the first call, so a second call throws instead of
     * clearing again.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mProgressView = null;
      target.mRecycler = null;
    }
  }
}
