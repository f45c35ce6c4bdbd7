/*
 * Looks up each required view of the geo-binding settings screen by id inside the given source and
 * stores it, cast, in the matching package-visible field of the target activity. It then returns
 * an unbinder that nulls those same fields. ButterKnife.bind in the activity reaches this class,
 * so the fields set in bind and the fields cleared in unbind must stay in step: adding a bound
 * view means adding it in both places.
 */
package com.calvedex.baby_ru.components.profile.edit.geobinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.calvedex.baby_ru.R;

public class GeoBindingSettingsActivity$$ViewBinder<T extends GeoBindingSettingsActivity> implements ViewBinder<T> {
  /**
   * findRequiredView makes a missing id fail the bind instead of leaving a null field, and the
   * quoted field name only labels that failure. castView converts to the field's declared type, so
   * the layout view must match it; for example, my_progress must be a ViewGroup.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.imageView_location_on, "field 'mLocationOnImageView'");
    target.mLocationOnImageView = finder.castView(view, R.id.imageView_location_on, "field 'mLocationOnImageView'");
    view = finder.findRequiredView(source, R.id.imageView_location_off, "field 'mLocationOffImageView'");
    target.mLocationOffImageView = finder.castView(view, R.id.imageView_location_off, "field 'mLocationOffImageView'");
    view = finder.findRequiredView(source, R.id.textView_explanation, "field 'mExplanationTextView'");
    target.mExplanationTextView = finder.castView(view, R.id.textView_explanation, "field 'mExplanationTextView'");
    view = finder.findRequiredView(source, R.id.textView_locationIsSafe, "field 'mSafeTextView'");
    target.mSafeTextView = finder.castView(view, R.id.textView_locationIsSafe, "field 'mSafeTextView'");
    view = finder.findRequiredView(source, R.id.textView_currentLocation, "field 'mCurrentLocationTextView'");
    target.mCurrentLocationTextView = finder.castView(view, R.id.textView_currentLocation, "field 'mCurrentLocationTextView'");
    view = finder.findRequiredView(source, R.id.button_refreshLocation, "field 'mRefreshGeoLocationButton'");
    target.mRefreshGeoLocationButton = finder.castView(view, R.id.button_refreshLocation, "field 'mRefreshGeoLocationButton'");
    view = finder.findRequiredView(source, R.id.button_detectLocation, "field 'mDetectGeoLocationButton'");
    target.mDetectGeoLocationButton = finder.castView(view, R.id.button_detectLocation, "field 'mDetectGeoLocationButton'");
    view = finder.findRequiredView(source, R.id.button_clearLocation, "field 'mClearGeoLocationButton'");
    target.mClearGeoLocationButton = finder.castView(view, R.id.button_clearLocation, "field 'mClearGeoLocationButton'");
    view = finder.findRequiredView(source, R.id.my_progress, "field 'mProgressView'");
    target.mProgressView = finder.castView(view, R.id.my_progress, "field 'mProgressView'");
    return unbinder;
  }

  /**
   * Because this is protected, a subclass can supply an InnerUnbinder that clears further fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target only until the first unbind, and the null reference doubles as the
   * already-unbound flag.
   */
  protected static class InnerUnbinder<T extends GeoBindingSettingsActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind throws instead of silently succeeding, because the first call nulled
      // target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the nine fields that bind assigned.
     */
    protected void unbind(T target) {
      target.mLocationOnImageView = null;
      target.mLocationOffImageView = null;
      target.mExplanationTextView = null;
      target.mSafeTextView = null;
      target.mCurrentLocationTextView = null;
      target.mRefreshGeoLocationButton = null;
      target.mDetectGeoLocationButton = null;
      target.mClearGeoLocationButton = null;
      target.mProgressView = null;
    }
  }
}
