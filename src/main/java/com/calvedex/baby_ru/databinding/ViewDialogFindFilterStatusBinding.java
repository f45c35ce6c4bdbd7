/*
 * Holds typed references to the views of the view_dialog_find_filter_status layout: a
 * ConstraintLayout root, two image views and six status text views. Callers get an instance from
 * inflate, which builds the layout and hands its root to bind, or from bind on a root they already
 * hold. bind resolves every required child before the private constructor runs, so an instance
 * exists only when all eight views were found.
 */
package com.calvedex.baby_ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvedex.baby_ru.R;

public final class ViewDialogFindFilterStatusBinding implements ViewBinding {
  /**
   * Root the binding was created from; it stays private and is reached through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvStatusAny;

  @NonNull
  public final TextView tvStatusMother;

  @NonNull
  public final TextView tvStatusPlanning;

  @NonNull
  public final TextView tvStatusPlanningMother;

  @NonNull
  public final TextView tvStatusPregnant;

  @NonNull
  public final TextView tvStatusPregnantMother;

  private ViewDialogFindFilterStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivCheck, @NonNull TextView tvStatusAny,
      @NonNull TextView tvStatusMother, @NonNull TextView tvStatusPlanning,
      @NonNull TextView tvStatusPlanningMother, @NonNull TextView tvStatusPregnant,
      @NonNull TextView tvStatusPregnantMother) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCheck = ivCheck;
    this.tvStatusAny = tvStatusAny;
    this.tvStatusMother = tvStatusMother;
    this.tvStatusPlanning = tvStatusPlanning;
    this.tvStatusPlanningMother = tvStatusPlanningMother;
    this.tvStatusPregnant = tvStatusPregnant;
    this.tvStatusPregnantMother = tvStatusPregnantMother;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout params from any container.
   */
  @NonNull
  public static ViewDialogFindFilterStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and attaching is done afterwards with addView. The
   * parent still supplies layout params. Passing true requires a non-null parent, since addView is
   * called on it.
   */
  @NonNull
  public static ViewDialogFindFilterStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_dialog_find_filter_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is set before each lookup, so when a lookup returns null the break leaves id naming that
   * view. For example, if ivBack and ivCheck exist but tvStatusAny does not, id is
   * R.id.tvStatusAny after the break, and the later views are never searched.
   */
  @NonNull
  public static ViewDialogFindFilterStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tvStatusAny;
      TextView tvStatusAny = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusAny == null) {
        break missingId;
      }

      id = R.id.tvStatusMother;
      TextView tvStatusMother = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusMother == null) {
        break missingId;
      }

      id = R.id.tvStatusPlanning;
      TextView tvStatusPlanning = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusPlanning == null) {
        break missingId;
      }

      id = R.id.tvStatusPlanningMother;
      TextView tvStatusPlanningMother = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusPlanningMother == null) {
        break missingId;
      }

      id = R.id.tvStatusPregnant;
      TextView tvStatusPregnant = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusPregnant == null) {
        break missingId;
      }

      id = R.id.tvStatusPregnantMother;
      TextView tvStatusPregnantMother = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusPregnantMother == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ViewDialogFindFilterStatusBinding((ConstraintLayout) rootView, ivBack, ivCheck,
          tvStatusAny, tvStatusMother, tvStatusPlanning, tvStatusPlanningMother, tvStatusPregnant,
          tvStatusPregnantMother);
    }
    // getResourceName turns the int id into its full resource name for the message, and throws
    // Resources.NotFoundException for an id it does not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
