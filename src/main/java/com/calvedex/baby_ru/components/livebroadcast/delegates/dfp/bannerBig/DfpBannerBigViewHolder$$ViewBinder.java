/*
 * ButterKnife binder for DfpBannerBigViewHolder. It finds the banner insert point in the item
 * view, stores it in mAdLayout, and returns an unbinder that can clear that field once.
 */
package com.calvedex.baby_ru.components.livebroadcast.delegates.dfp.bannerBig;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.calvedex.baby_ru.R;

public class DfpBannerBigViewHolder$$ViewBinder<T extends DfpBannerBigViewHolder> implements ViewBinder<T> {
    @Override
    public butterknife.Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView throws when the id is absent, naming mAdLayout in the error.
        view = finder.findRequiredView(source, R.id.banner_insert_point, "field 'mAdLayout'");
        target.mAdLayout = finder.castView(view, R.id.banner_insert_point, "field 'mAdLayout'");
        return unbinder;
    }

    /**
     * Protected so a subclass can supply its own unbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends DfpBannerBigViewHolder> implements butterknife.Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target is nulled after the first unbind, so a second call throws instead of
            // clearing twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.mAdLayout = null;
        }
    }
}
