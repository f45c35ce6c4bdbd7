/*
 * Gives typed access to the activity_search_city layout: a text input, a list of locations, a
 * current-location button with its progress indicator, and a divider. inflate builds the tree and
 * defers to bind. bind finds five children in a fixed order, throws a NullPointerException naming
 * the first missing id, and casts the root to RelativeLayout only when building the binding.
 */
package com.calvedex.baby_ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvedex.baby_ru.R;

public final class ActivitySearchCityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar getCurrentLocationProgress;

  @NonNull
  public final ImageView imgCurrentLocation;

  @NonNull
  public final RecyclerView listLocations;

  @NonNull
  public final View shadowDivider;

  /**
   * Bound here as an EditText. In this layout the text_city id must belong to an editable view, or
   * the lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final EditText textCity;

  /**
   * Private, so only bind creates instances, after all five lookups returned views.
   */
  private ActivitySearchCityBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar getCurrentLocationProgress, @NonNull ImageView imgCurrentLocation,
      @NonNull RecyclerView listLocations, @NonNull View shadowDivider,
      @NonNull EditText textCity) {
    this.rootView = rootView;
    this.getCurrentLocationProgress = getCurrentLocationProgress;
    this.imgCurrentLocation = imgCurrentLocation;
    this.listLocations = listLocations;
    this.shadowDivider = shadowDivider;
    this.textCity = textCity;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so attachment happens once, through the addView below, while parent still
    // supplies layout params. A true flag with a null parent throws a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_search_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchCityBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // id is reassigned before each lookup, so a break leaves it at the first missing view. For
    // example, an absent list_locations stops the search before shadow_divider and text_city are
    // checked.
    missingId: {
      id = R.id.get_current_location_progress;
      ProgressBar getCurrentLocationProgress = ViewBindings.findChildViewById(rootView, id);
      if (getCurrentLocationProgress == null) {
        break missingId;
      }

      id = R.id.img_current_location;
      ImageView imgCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgCurrentLocation == null) {
        break missingId;
      }

      id = R.id.list_locations;
      RecyclerView listLocations = ViewBindings.findChildViewById(rootView, id);
      if (listLocations == null) {
        break missingId;
      }

      id = R.id.shadow_divider;
      View shadowDivider = ViewBindings.findChildViewById(rootView, id);
      if (shadowDivider == null) {
        break missingId;
      }

      id = R.id.text_city;
      EditText textCity = ViewBindings.findChildViewById(rootView, id);
      if (textCity == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout. This is checked only after
      // every child has been found.
      return new ActivitySearchCityBinding((RelativeLayout) rootView, getCurrentLocationProgress,
          imgCurrentLocation, listLocations, shadowDivider, textCity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
