/*
 * Binds each view that the fragment's layout must contain to the matching field of a
 * LiveBroadcastFragment, and returns an unbinder that later nulls those same fields. bind looks up
 * each id through the Finder in the given source and casts it to the field's type. The two fields
 * declared as plain View take the view as found. The unbinder holds the target until its first
 * unbind call, and any later call throws.
 */
package com.calvedex.baby_ru.view;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.calvedex.baby_ru.R;

@SuppressWarnings("ALL")
public class LiveBroadcastFragment$$ViewBinder<T extends com.calvedex.baby_ru.view.LiveBroadcastFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is made before any lookup through the protected createUnbinder, so a
        // subclass can return its own InnerUnbinder that clears extra fields.
        InnerUnbinder unbinder = createUnbinder(target);
        View view;
        // The quoted text names the field in the error Butter Knife raises when the id is absent
        // from the source, so a missing view stops binding here.
        view = finder.findRequiredView(source, R.id.list_posts, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.list_posts, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
        target.mSwipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.text_no_data, "field 'mNoDataText'");
        target.mNoDataText = finder.castView(view, R.id.text_no_data, "field 'mNoDataText'");
        view = finder.findRequiredView(source, R.id.img_no_data, "field 'mNoDataImg'");
        target.mNoDataImg = finder.castView(view, R.id.img_no_data, "field 'mNoDataImg'");
        view = finder.findRequiredView(source, R.id.recycler_top_search, "field 'mTopSearchKeyRecycler'");
        target.mTopSearchKeyRecycler = finder.castView(view, R.id.recycler_top_search, "field 'mTopSearchKeyRecycler'");
        view = finder.findRequiredView(source, R.id.layout_top_search, "field 'mTopSearchView'");
        // No cast is needed because mTopSearchView is declared as View.
        target.mTopSearchView = view;
        view = finder.findRequiredView(source, R.id.layout_topSortOrder, "field 'mSortOrderView'");
        target.mSortOrderView = view;
        view = finder.findRequiredView(source, R.id.textView_topSortOrder, "field 'mSortOrderTextView'");
        target.mSortOrderTextView = finder.castView(view, R.id.textView_topSortOrder, "field 'mSortOrderTextView'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends com.calvedex.baby_ru.view.LiveBroadcastFragment> implements Unbinder {
        private T target;
        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means unbind already ran, so a second call fails instead of silently
            // doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Nulls the same eight fields that bind set, so the fragment stops referencing views once
         * its view is torn down.
         */
        protected void unbind(T target) {
            target.mRecyclerView = null;
            target.mSwipeRefreshLayout = null;
            target.mNoDataText = null;
            target.mNoDataImg = null;
            target.mTopSearchKeyRecycler = null;
            target.mTopSearchView = null;
            target.mSortOrderView = null;
            target.mSortOrderTextView = null;
        }
    }
}
