/*
 * Binds the activity_geo_binding_settings layout to typed fields for three location buttons, two
 * location icons, a shadow divider and three text views. Either inflate overload inflates the
 * layout detached, optionally adds it to the parent, and passes the root to bind. bind resolves
 * each ID under the root in field order and builds the binding only when every view is found.
 * Otherwise it throws a NullPointerException naming the first absent ID.
 */
package com.calvedex.baby_ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvedex.baby_ru.R;

public final class ActivityGeoBindingSettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton buttonClearLocation;

  @NonNull
  public final AppCompatButton buttonDetectLocation;

  @NonNull
  public final AppCompatButton buttonRefreshLocation;

  @NonNull
  public final ImageView imageViewLocationOff;

  @NonNull
  public final ImageView imageViewLocationOn;

  @NonNull
  public final View shadowDivider;

  @NonNull
  public final TextView textViewCurrentLocation;

  @NonNull
  public final TextView textViewExplanation;

  @NonNull
  public final TextView textViewLocationIsSafe;

  private ActivityGeoBindingSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton buttonClearLocation, @NonNull AppCompatButton buttonDetectLocation,
      @NonNull AppCompatButton buttonRefreshLocation, @NonNull ImageView imageViewLocationOff,
      @NonNull ImageView imageViewLocationOn, @NonNull View shadowDivider,
      @NonNull TextView textViewCurrentLocation, @NonNull TextView textViewExplanation,
      @NonNull TextView textViewLocationIsSafe) {
    this.rootView = rootView;
    this.buttonClearLocation = buttonClearLocation;
    this.buttonDetectLocation = buttonDetectLocation;
    this.buttonRefreshLocation = buttonRefreshLocation;
    this.imageViewLocationOff = imageViewLocationOff;
    this.imageViewLocationOn = imageViewLocationOn;
    this.shadowDivider = shadowDivider;
    this.textViewCurrentLocation = textViewCurrentLocation;
    this.textViewExplanation = textViewExplanation;
    this.textViewLocationIsSafe = textViewLocationIsSafe;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGeoBindingSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGeoBindingSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is added below instead, and parent,
    // when given, only supplies layout params. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_geo_binding_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGeoBindingSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still
    // holding the ID of the view that was not found. For example, if button_detectLocation is
    // present but button_refreshLocation is absent, id holds the latter when the break runs and
    // the message names it.
    missingId: {
      id = R.id.button_clearLocation;
      AppCompatButton buttonClearLocation = ViewBindings.findChildViewById(rootView, id);
      if (buttonClearLocation == null) {
        break missingId;
      }

      id = R.id.button_detectLocation;
      AppCompatButton buttonDetectLocation = ViewBindings.findChildViewById(rootView, id);
      if (buttonDetectLocation == null) {
        break missingId;
      }

      id = R.id.button_refreshLocation;
      AppCompatButton buttonRefreshLocation = ViewBindings.findChildViewById(rootView, id);
      if (buttonRefreshLocation == null) {
        break missingId;
      }

      id = R.id.imageView_location_off;
      ImageView imageViewLocationOff = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLocationOff == null) {
        break missingId;
      }

      id = R.id.imageView_location_on;
      ImageView imageViewLocationOn = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLocationOn == null) {
        break missingId;
      }

      id = R.id.shadow_divider;
      // Looked up as plain View, so the divider can be any view type in the layout.
      View shadowDivider = ViewBindings.findChildViewById(rootView, id);
      if (shadowDivider == null) {
        break missingId;
      }

      id = R.id.textView_currentLocation;
      TextView textViewCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (textViewCurrentLocation == null) {
        break missingId;
      }

      id = R.id.textView_explanation;
      TextView textViewExplanation = ViewBindings.findChildViewById(rootView, id);
      if (textViewExplanation == null) {
        break missingId;
      }

      id = R.id.textView_locationIsSafe;
      TextView textViewLocationIsSafe = ViewBindings.findChildViewById(rootView, id);
      if (textViewLocationIsSafe == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; otherwise ClassCastException is thrown
      // even though all children were found.
      return new ActivityGeoBindingSettingsBinding((RelativeLayout) rootView, buttonClearLocation,
          buttonDetectLocation, buttonRefreshLocation, imageViewLocationOff, imageViewLocationOn,
          shadowDivider, textViewCurrentLocation, textViewExplanation, textViewLocationIsSafe);
    }
    // Converts the numeric ID to its resource name for the message; this runs only after a failed
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
