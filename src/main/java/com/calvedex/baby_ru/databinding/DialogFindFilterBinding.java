/*
 * Binds the views of the dialog_find_filter layout, a FrameLayout root with nine required
 * children, into one object with a typed field for each. Both inflate methods end in bind, which
 * finds each child by id in a fixed order. It either builds the object through the private
 * constructor or throws on the first view it can't find, so every field of a returned binding is
 * non-null.
 */
package com.calvedex.baby_ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvedex.baby_ru.R;

public final class DialogFindFilterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvAgeSelect;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvCitySelect;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusSelect;

  /**
   * Looked up as a plain View, so any view type carrying the vDivider id is accepted.
   */
  @NonNull
  public final View vDivider;

  /**
   * Private, so instances are built only by bind once the root and all nine children are known.
   */
  private DialogFindFilterBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCheck,
      @NonNull TextView tvAge, @NonNull TextView tvAgeSelect, @NonNull TextView tvCity,
      @NonNull TextView tvCitySelect, @NonNull TextView tvClear, @NonNull TextView tvStatus,
      @NonNull TextView tvStatusSelect, @NonNull View vDivider) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.tvAge = tvAge;
    this.tvAgeSelect = tvAgeSelect;
    this.tvCity = tvCity;
    this.tvCitySelect = tvCitySelect;
    this.tvClear = tvClear;
    this.tvStatus = tvStatus;
    this.tvStatusSelect = tvStatusSelect;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root unattached and without layout parameters from a container.
   */
  @NonNull
  public static DialogFindFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFindFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater give the root layout parameters from it; the attach
    // flag here is always false, and the attaching done below needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_find_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFindFilterBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      // Setting id before each lookup leaves it naming the missing view on a break; when several
      // are missing, the earliest in this order is reported, such as ivCheck before tvClear.
      id = R.id.ivCheck;
      // The target type is inferred, so a view with this id that is not an ImageView throws a
      // ClassCastException.
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tvAge;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tvAgeSelect;
      TextView tvAgeSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvAgeSelect == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvCitySelect;
      TextView tvCitySelect = ViewBindings.findChildViewById(rootView, id);
      if (tvCitySelect == null) {
        break missingId;
      }

      id = R.id.tvClear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvStatusSelect;
      TextView tvStatusSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusSelect == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a FrameLayout, even after every
      // child was found.
      return new DialogFindFilterBinding((FrameLayout) rootView, ivCheck, tvAge, tvAgeSelect, tvCity,
          tvCitySelect, tvClear, tvStatus, tvStatusSelect, vDivider);
    }
    // getResourceName gives the package:type/entry name of the missing id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
