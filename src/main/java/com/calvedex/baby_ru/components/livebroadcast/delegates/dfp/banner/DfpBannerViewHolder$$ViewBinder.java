/*
 * ButterKnife binder for DfpBannerViewHolder. It finds the insert-point layout in the item view,
 * stores it in mInsertPoint, and returns an unbinder that can clear that field once.
 */
package com.calvedex.baby_ru.components.livebroadcast.delegates.dfp.banner;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.calvedex.baby_ru.R;

public class DfpBannerViewHolder$$ViewBinder<T extends DfpBannerViewHolder> implements ViewBinder<T> {
    @Override
    public butterknife.Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView throws when the id is absent from the item view; the quoted field name
        // goes into that error message.
        view = finder.findRequiredView(source, R.id.community_details_banner_insert_point, "field 'mInsertPoint'");
        target.mInsertPoint = finder.castView(view, R.id.community_details_banner_insert_point, "field 'mInsertPoint'");
        return unbinder;
    }

    /**
     * Protected so a subclass can supply its own unbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends DfpBannerViewHolder> implements butterknife.Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind finds target already null and throws, so each unbinder clears the
            // bindings only once.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.mInsertPoint = null;
        }
    }
}
