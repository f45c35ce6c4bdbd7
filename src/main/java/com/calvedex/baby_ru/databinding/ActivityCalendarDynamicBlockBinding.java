/*
 * Binds the activity_calendar_dynamic_block layout, a RelativeLayout root with an icon, a divider
 * view and a description text. inflate builds the view tree and passes its root to bind. bind
 * finds the three children and stores them with the root in final fields, or throws if any one is
 * absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvedex.baby_ru.R;

/**
 * @noinspection ALL
 */
public final class ActivityCalendarDynamicBlockBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  /**
   * Typed only as View, so any view class at shadow_divider satisfies the lookup.
   */
  @NonNull
  public final View shadowDivider;

  @NonNull
  public final TextView textDescription;

  private ActivityCalendarDynamicBlockBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgIcon, @NonNull View shadowDivider,
      @NonNull TextView textDescription) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.shadowDivider = shadowDivider;
    this.textDescription = textDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalendarDynamicBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached root; the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalendarDynamicBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, the parent only supplies layout params during inflation. Attaching is a separate
    // addView call that needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_calendar_dynamic_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalendarDynamicBlockBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // If img_icon is found but shadow_divider is not, id equals R.id.shadow_divider at the
      // break, and the thrown message names it.
      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.shadow_divider;
      View shadowDivider = ViewBindings.findChildViewById(rootView, id);
      if (shadowDivider == null) {
        break missingId;
      }

      id = R.id.text_description;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      return new ActivityCalendarDynamicBlockBinding((RelativeLayout) rootView, imgIcon,
          shadowDivider, textDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
