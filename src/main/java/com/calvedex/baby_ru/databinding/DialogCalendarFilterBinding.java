/*
 * Binds the views of the dialog_calendar_filter layout to typed final fields, so callers reach its
 * check boxes, child name field, status radio buttons, age and date rows, and apply and cancel
 * texts without looking them up again. Callers either inflate the layout through one of the two
 * inflate methods or hand an already inflated root to bind. Both paths end in bind, which finds
 * each required view under the root in a fixed order. It then either builds the binding or throws,
 * naming the first view it could not find. The object keeps only references and does no further
 * work once built.
 */
package com.calvedex.baby_ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvedex.baby_ru.R;

/**
 * Instances come only from bind, through the private constructor, so every field is non-null in
 * any binding a caller holds.
 */
public final class DialogCalendarFilterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox cbChatJoin;

  @NonNull
  public final CheckBox checkBtnSaveStatus;

  @NonNull
  public final EditText etChildName;

  @NonNull
  public final LinearLayout layChildAge;

  @NonNull
  public final LinearLayout layDialog;

  /**
   * Same object as rootView: bind fills it by casting the root itself rather than by searching for
   * a child with an id.
   */
  @NonNull
  public final FrameLayout layRoot;

  @NonNull
  public final LinearLayout layTextPregnancyDate;

  @NonNull
  public final RadioButton radioBtnStatusMother;

  @NonNull
  public final RadioButton radioBtnStatusPlanning;

  @NonNull
  public final RadioButton radioBtnStatusPregnant;

  @NonNull
  public final RadioGroup radiogroupStatus;

  @NonNull
  public final TextView textApply;

  @NonNull
  public final TextView textCancel;

  @NonNull
  public final TextView textChildAge;

  @NonNull
  public final TextView textChildAgeLbl;

  @NonNull
  public final TextView textHeader;

  @NonNull
  public final TextView textPregnancyDate;

  @NonNull
  public final TextView textPregnancyDateLbl;

  @NonNull
  public final TextView textStatusHeader;

  @NonNull
  public final TextView tvChildGender;

  /**
   * Private, so the only way to build a binding is bind, which has already checked that each
   * argument is non-null before calling here.
   */
  private DialogCalendarFilterBinding(@NonNull FrameLayout rootView, @NonNull CheckBox cbChatJoin,
      @NonNull CheckBox checkBtnSaveStatus, @NonNull EditText etChildName,
      @NonNull LinearLayout layChildAge, @NonNull LinearLayout layDialog,
      @NonNull FrameLayout layRoot, @NonNull LinearLayout layTextPregnancyDate,
      @NonNull RadioButton radioBtnStatusMother, @NonNull RadioButton radioBtnStatusPlanning,
      @NonNull RadioButton radioBtnStatusPregnant, @NonNull RadioGroup radiogroupStatus,
      @NonNull TextView textApply, @NonNull TextView textCancel, @NonNull TextView textChildAge,
      @NonNull TextView textChildAgeLbl, @NonNull TextView textHeader,
      @NonNull TextView textPregnancyDate, @NonNull TextView textPregnancyDateLbl,
      @NonNull TextView textStatusHeader, @NonNull TextView tvChildGender) {
    this.rootView = rootView;
    this.cbChatJoin = cbChatJoin;
    this.checkBtnSaveStatus = checkBtnSaveStatus;
    this.etChildName = etChildName;
    this.layChildAge = layChildAge;
    this.layDialog = layDialog;
    this.layRoot = layRoot;
    this.layTextPregnancyDate = layTextPregnancyDate;
    this.radioBtnStatusMother = radioBtnStatusMother;
    this.radioBtnStatusPlanning = radioBtnStatusPlanning;
    this.radioBtnStatusPregnant = radioBtnStatusPregnant;
    this.radiogroupStatus = radiogroupStatus;
    this.textApply = textApply;
    this.textCancel = textCancel;
    this.textChildAge = textChildAge;
    this.textChildAgeLbl = textChildAgeLbl;
    this.textHeader = textHeader;
    this.textPregnancyDate = textPregnancyDate;
    this.textPregnancyDateLbl = textPregnancyDateLbl;
    this.textStatusHeader = textStatusHeader;
    this.tvChildGender = tvChildGender;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same root that bind received, typed as FrameLayout rather than the plain View
    // the interface requires.
    return rootView;
  }

  @NonNull
  public static DialogCalendarFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout parameters from a
    // container and the caller must add it to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCalendarFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the parent only supplies layout parameters during
    // inflation; the root is added by hand below and bind then runs on it.
    View root = inflater.inflate(R.layout.dialog_calendar_filter, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must be non-null, since addView is
      // called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCalendarFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Labeled block: every failed lookup breaks out to the code after it, where id still holds the
    // identifier of the view that was not found; only a run with no misses reaches the return
    // inside.
    missingId: {
      id = R.id.cbChatJoin;
      // findChildViewById searches the views under rootView and yields null when none carries the
      // id; since the lookups run in this order, only the first missing view is ever reported,
      // even if later ones are missing too.
      CheckBox cbChatJoin = ViewBindings.findChildViewById(rootView, id);
      if (cbChatJoin == null) {
        break missingId;
      }

      id = R.id.check_btn_save_status;
      CheckBox checkBtnSaveStatus = ViewBindings.findChildViewById(rootView, id);
      if (checkBtnSaveStatus == null) {
        break missingId;
      }

      id = R.id.etChildName;
      EditText etChildName = ViewBindings.findChildViewById(rootView, id);
      if (etChildName == null) {
        break missingId;
      }

      id = R.id.lay_child_age;
      LinearLayout layChildAge = ViewBindings.findChildViewById(rootView, id);
      if (layChildAge == null) {
        break missingId;
      }

      id = R.id.lay_dialog;
      LinearLayout layDialog = ViewBindings.findChildViewById(rootView, id);
      if (layDialog == null) {
        break missingId;
      }

      // The root itself, not a lookup, so it can never be missing; a root that is not a
      // FrameLayout throws ClassCastException here, after the five lookups above have already
      // succeeded.
      FrameLayout layRoot = (FrameLayout) rootView;

      id = R.id.lay_text_pregnancy_date;
      LinearLayout layTextPregnancyDate = ViewBindings.findChildViewById(rootView, id);
      if (layTextPregnancyDate == null) {
        break missingId;
      }

      id = R.id.radio_btn_status_mother;
      RadioButton radioBtnStatusMother = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnStatusMother == null) {
        break missingId;
      }

      id = R.id.radio_btn_status_planning;
      RadioButton radioBtnStatusPlanning = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnStatusPlanning == null) {
        break missingId;
      }

      id = R.id.radio_btn_status_pregnant;
      RadioButton radioBtnStatusPregnant = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnStatusPregnant == null) {
        break missingId;
      }

      id = R.id.radiogroup_status;
      RadioGroup radiogroupStatus = ViewBindings.findChildViewById(rootView, id);
      if (radiogroupStatus == null) {
        break missingId;
      }

      id = R.id.text_apply;
      TextView textApply = ViewBindings.findChildViewById(rootView, id);
      if (textApply == null) {
        break missingId;
      }

      id = R.id.text_cancel;
      TextView textCancel = ViewBindings.findChildViewById(rootView, id);
      if (textCancel == null) {
        break missingId;
      }

      id = R.id.text_child_age;
      TextView textChildAge = ViewBindings.findChildViewById(rootView, id);
      if (textChildAge == null) {
        break missingId;
      }

      id = R.id.text_child_age_lbl;
      TextView textChildAgeLbl = ViewBindings.findChildViewById(rootView, id);
      if (textChildAgeLbl == null) {
        break missingId;
      }

      id = R.id.text_header;
      TextView textHeader = ViewBindings.findChildViewById(rootView, id);
      if (textHeader == null) {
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

      id = R.id.text_status_header;
      TextView textStatusHeader = ViewBindings.findChildViewById(rootView, id);
      if (textStatusHeader == null) {
        break missingId;
      }

      id = R.id.tvChildGender;
      TextView tvChildGender = ViewBindings.findChildViewById(rootView, id);
      if (tvChildGender == null) {
        break missingId;
      }

      // All twenty lookups passed; the root is cast again for the rootView field, so rootView and
      // layRoot end up as the same object.
      return new DialogCalendarFilterBinding((FrameLayout) rootView, cbChatJoin, checkBtnSaveStatus,
          etChildName, layChildAge, layDialog, layRoot, layTextPregnancyDate, radioBtnStatusMother,
          radioBtnStatusPlanning, radioBtnStatusPregnant, radiogroupStatus, textApply, textCancel,
          textChildAge, textChildAgeLbl, textHeader, textPregnancyDate, textPregnancyDateLbl,
          textStatusHeader, tvChildGender);
    }
    // Reached only through a break. Example: if every view up to text_apply exists but text_cancel
    // does not, id holds R.id.text_cancel, getResourceName turns it into its full
    // package:id/text_cancel name, and the exception message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
