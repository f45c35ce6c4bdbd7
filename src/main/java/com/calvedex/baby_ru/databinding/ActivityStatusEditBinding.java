/*
 * Binds the status editing layout to typed fields under a LinearLayout root. bind looks up two
 * CheckBoxes, a divider View and six TextViews in order and passes them to the private constructor
 * only when all nine are present. inflate loads the layout, optionally adds it to a parent, and
 * then calls bind.
 */
package com.calvedex.baby_ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvedex.baby_ru.R;

public final class ActivityStatusEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The CheckBox fields expose the same view objects that are on screen, so reading isChecked on
   * them gives the current state of the displayed boxes.
   */
  @NonNull
  public final CheckBox cbChatJoin;

  @NonNull
  public final CheckBox checkEko;

  @NonNull
  public final View shadowDivider;

  /**
   * Each value TextView has a separate Lbl TextView, and both are required, so neither can be
   * dropped from the layout without bind throwing.
   */
  @NonNull
  public final TextView textPlaningBaby;

  @NonNull
  public final TextView textPlaningBabyLbl;

  @NonNull
  public final TextView textPregnancy;

  @NonNull
  public final TextView textPregnancyDate;

  @NonNull
  public final TextView textPregnancyDateLbl;

  @NonNull
  public final TextView textPregnancyLbl;

  /**
   * Only bind calls this, after all nine lookups have succeeded.
   */
  private ActivityStatusEditBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbChatJoin,
      @NonNull CheckBox checkEko, @NonNull View shadowDivider, @NonNull TextView textPlaningBaby,
      @NonNull TextView textPlaningBabyLbl, @NonNull TextView textPregnancy,
      @NonNull TextView textPregnancyDate, @NonNull TextView textPregnancyDateLbl,
      @NonNull TextView textPregnancyLbl) {
    this.rootView = rootView;
    this.cbChatJoin = cbChatJoin;
    this.checkEko = checkEko;
    this.shadowDivider = shadowDivider;
    this.textPlaningBaby = textPlaningBaby;
    this.textPlaningBabyLbl = textPlaningBabyLbl;
    this.textPregnancy = textPregnancy;
    this.textPregnancyDate = textPregnancyDate;
    this.textPregnancyDateLbl = textPregnancyDateLbl;
    this.textPregnancyLbl = textPregnancyLbl;
  }

  /**
   * Returns the LinearLayout that bind received, typed so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStatusEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStatusEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so parent only supplies LayoutParams; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_status_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout containing every required id below it.
   */
  @NonNull
  public static ActivityStatusEditBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Lookups stop at the first null. For example, if text_pregnancy is missing, the first five
      // views have been found, the last three are never looked up, and id is left on
      // text_pregnancy.
      id = R.id.cbChatJoin;
      // An id that belongs to a widget of a different class fails with ClassCastException at this
      // assignment rather than with the missing-view message.
      CheckBox cbChatJoin = ViewBindings.findChildViewById(rootView, id);
      if (cbChatJoin == null) {
        break missingId;
      }

      id = R.id.checkEko;
      CheckBox checkEko = ViewBindings.findChildViewById(rootView, id);
      if (checkEko == null) {
        break missingId;
      }

      id = R.id.shadow_divider;
      View shadowDivider = ViewBindings.findChildViewById(rootView, id);
      if (shadowDivider == null) {
        break missingId;
      }

      id = R.id.text_planing_baby;
      TextView textPlaningBaby = ViewBindings.findChildViewById(rootView, id);
      if (textPlaningBaby == null) {
        break missingId;
      }

      id = R.id.text_planing_baby_lbl;
      TextView textPlaningBabyLbl = ViewBindings.findChildViewById(rootView, id);
      if (textPlaningBabyLbl == null) {
        break missingId;
      }

      id = R.id.text_pregnancy;
      TextView textPregnancy = ViewBindings.findChildViewById(rootView, id);
      if (textPregnancy == null) {
        break missingId;
      }

      id = R.id.text_pregnancy_date;
      TextView textPregnancyDate = ViewBindings.findChildViewById(rootView, id);
      if (textPregnancyDate == null) {
        break missingId;
      }

      id = R.id.text_pregnancy_date_lbl;
      TextView textPregnancyDateLbl = ViewBindings.findChildViewById(rootView, id);
      if (textPregnancyDateLbl == null) {
        break missingId;
      }

      id = R.id.text_pregnancy_lbl;
      TextView textPregnancyLbl = ViewBindings.findChildViewById(rootView, id);
      if (textPregnancyLbl == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the root cast is the last type check.
      return new ActivityStatusEditBinding((LinearLayout) rootView, cbChatJoin, checkEko,
          shadowDivider, textPlaningBaby, textPlaningBabyLbl, textPregnancy, textPregnancyDate,
          textPregnancyDateLbl, textPregnancyLbl);
    }
    // id is the one left by the failed lookup, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
