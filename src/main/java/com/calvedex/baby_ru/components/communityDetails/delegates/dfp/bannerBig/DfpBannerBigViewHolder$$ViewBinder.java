/*
 * Links the holder's ad container field to the layout view with id banner_insert_point, and
 * returns an unbinder that clears that field again. The binder fills the field and the unbinder
 * empties it; each unbinder can run once.
 */
package com.calvedex.baby_ru.components.communityDetails.delegates.dfp.bannerBig;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.calvedex.baby_ru.R;

public class DfpBannerBigViewHolder$$ViewBinder<T extends DfpBannerBigViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    DfpBannerBigViewHolder$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A required lookup, so a layout without this id fails here. The quoted field name is only
    // used in that failure message.
    view = finder.findRequiredView(source, R.id.banner_insert_point, "field 'mAdLayout'");
    target.mAdLayout = (RelativeLayout) finder.castView(view, R.id.banner_insert_point, "field 'mAdLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends DfpBannerBigViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind on the same unbinder throws, because target is nulled after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Override point that clears the bound fields of the given target.
     */
    protected void unbind(T target) {
      target.mAdLayout = null;
    }
  }
}
