/*
 * Fills a DfpBannerViewHolder's insert-point field from the layout and clears it again. bind looks
 * up the required view, casts it into the field and returns an InnerUnbinder. Its unbind nulls the
 * field, and a second call throws because target is set to null afterwards.
 */
package com.calvedex.baby_ru.components.communityDetails.delegates.dfp.banner;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.calvedex.baby_ru.R;

public class DfpBannerViewHolder$$ViewBinder<T extends DfpBannerViewHolder> implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The description text only labels the error findRequiredView raises when the id is absent
        // from the layout.
        view = finder.findRequiredView(source, R.id.community_details_banner_insert_point, "field 'mInsertPoint'");
        target.mInsertPoint = finder.castView(view, R.id.community_details_banner_insert_point, "field 'mInsertPoint'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target); }

    protected static class InnerUnbinder<T extends DfpBannerViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.mInsertPoint = null;
        }
    }
}
