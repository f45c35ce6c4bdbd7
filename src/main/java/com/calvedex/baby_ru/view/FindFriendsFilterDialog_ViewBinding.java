/*
 * Binds a FindFriendsFilterDialog's controls into its fields: a city toggle, a nearby checkbox,
 * several text views and a district progress bar. No listeners are attached here, so any reaction
 * to these controls has to be set up by the dialog itself. unbind only nulls the fields and throws
 * if it is called twice.
 */
package com.calvedex.baby_ru.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvedex.baby_ru.R;

public class FindFriendsFilterDialog_ViewBinding implements Unbinder {
  private FindFriendsFilterDialog target;

  /**
   * Uses the window's decor view as the root, so the dialog's window must exist when this runs.
   */
  public FindFriendsFilterDialog_ViewBinding(FindFriendsFilterDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public FindFriendsFilterDialog_ViewBinding(FindFriendsFilterDialog target, View source) {
    this.target = target;

    // Each lookup fails if its id is absent or the view is not of the given class, so a layout
    // missing any of these controls cannot be bound.
    target.myCityToggle = Utils.findRequiredViewAsType(source, R.id.toggle_my_city, "field 'myCityToggle'", SwitchCompat.class);
    target.mNearbyCheckbox = Utils.findRequiredViewAsType(source, R.id.checkbox_nearby, "field 'mNearbyCheckbox'", CheckBox.class);
    target.mCityText = Utils.findRequiredViewAsType(source, R.id.text_city, "field 'mCityText'", TextView.class);
    target.mDistrictText = Utils.findRequiredViewAsType(source, R.id.text_district, "field 'mDistrictText'", TextView.class);
    target.mStatusText = Utils.findRequiredViewAsType(source, R.id.text_status, "field 'mStatusText'", TextView.class);
    target.mAgeText = Utils.findRequiredViewAsType(source, R.id.text_age, "field 'mAgeText'", TextView.class);
    target.mApplyText = Utils.findRequiredViewAsType(source, R.id.text_apply, "field 'mApplyText'", TextView.class);
    target.mResetText = Utils.findRequiredViewAsType(source, R.id.text_reset, "field 'mResetText'", TextView.class);
    target.mDistrictLoadProgress = Utils.findRequiredViewAsType(source, R.id.progress_district, "field 'mDistrictLoadProgress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    FindFriendsFilterDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first turns a repeated unbind into an IllegalStateException.
    this.target = null;

    target.myCityToggle = null;
    target.mNearbyCheckbox = null;
    target.mCityText = null;
    target.mDistrictText = null;
    target.mStatusText = null;
    target.mAgeText = null;
    target.mApplyText = null;
    target.mResetText = null;
    target.mDistrictLoadProgress = null;
  }
}
