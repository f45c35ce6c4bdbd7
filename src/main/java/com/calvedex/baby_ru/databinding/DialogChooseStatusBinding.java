/*
 * Binds the views of the dialog_choose_status layout, whose root is a RelativeLayout, to typed
 * final fields. These include a confirm button, three check boxes each with its own row and text,
 * a background frame, a progress container, and age and date texts. inflate creates the layout,
 * optionally attaches it, then hands it to bind; callers holding an existing root can call bind
 * directly. bind finds each required view under the root in a fixed order and either builds the
 * binding or throws, naming the first absent view. No field here is the root itself, so every
 * field comes from an id lookup.
 */
package com.calvedex.baby_ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvedex.baby_ru.R;

/**
 * Every public field is final and set once by the private constructor, which only bind calls, so
 * all of them are non-null in any instance a caller receives.
 */
public final class DialogChooseStatusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnStatusChooseConfirm;

  @NonNull
  public final CheckBox checkMother;

  @NonNull
  public final CheckBox checkPlanning;

  @NonNull
  public final CheckBox checkPregnancy;

  @NonNull
  public final FrameLayout dialogBackground;

  @NonNull
  public final LinearLayout layMother;

  @NonNull
  public final LinearLayout layPlanning;

  @NonNull
  public final LinearLayout layPregnancy;

  @NonNull
  public final RelativeLayout layStatusChoose;

  @NonNull
  public final RelativeLayout myProgress;

  @NonNull
  public final TextView textChildAge;

  @NonNull
  public final TextView textChildAgeLbl;

  @NonNull
  public final TextView textHeader;

  @NonNull
  public final TextView textMother;

  @NonNull
  public final TextView textPlanning;

  @NonNull
  public final TextView textPregnancy;

  @NonNull
  public final TextView textPregnancyDate;

  @NonNull
  public final TextView textPregnancyDateLbl;

  /**
   * Stores the arguments as given with no checks of its own, because bind has already turned any
   * null lookup into an exception.
   */
  private DialogChooseStatusBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnStatusChooseConfirm, @NonNull CheckBox checkMother,
      @NonNull CheckBox checkPlanning, @NonNull CheckBox checkPregnancy,
      @NonNull FrameLayout dialogBackground, @NonNull LinearLayout layMother,
      @NonNull LinearLayout layPlanning, @NonNull LinearLayout layPregnancy,
      @NonNull RelativeLayout layStatusChoose, @NonNull RelativeLayout myProgress,
      @NonNull TextView textChildAge, @NonNull TextView textChildAgeLbl,
      @NonNull TextView textHeader, @NonNull TextView textMother, @NonNull TextView textPlanning,
      @NonNull TextView textPregnancy, @NonNull TextView textPregnancyDate,
      @NonNull TextView textPregnancyDateLbl) {
    this.rootView = rootView;
    this.btnStatusChooseConfirm = btnStatusChooseConfirm;
    this.checkMother = checkMother;
    this.checkPlanning = checkPlanning;
    this.checkPregnancy = checkPregnancy;
    this.dialogBackground = dialogBackground;
    this.layMother = layMother;
    this.layPlanning = layPlanning;
    this.layPregnancy = layPregnancy;
    this.layStatusChoose = layStatusChoose;
    this.myProgress = myProgress;
    this.textChildAge = textChildAge;
    this.textChildAgeLbl = textChildAgeLbl;
    this.textHeader = textHeader;
    this.textMother = textMother;
    this.textPlanning = textPlanning;
    this.textPregnancy = textPregnancy;
    this.textPregnancyDate = textPregnancyDate;
    this.textPregnancyDateLbl = textPregnancyDateLbl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout root recorded by bind, narrower than the View type the interface
    // declares.
    return rootView;
  }

  @NonNull
  public static DialogChooseStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: with no parent there are no container layout parameters, and
    // the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only lends layout parameters to the root during inflation; attachment
    // happens separately below so that bind always runs on the inflated root.
    View root = inflater.inflate(R.layout.dialog_choose_status, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseStatusBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Labeled block: a failed lookup breaks to the throw after it with id still naming the view
    // not found; only when all eighteen lookups succeed does control reach the return inside.
    missingId: {
      id = R.id.btn_status_choose_confirm;
      // The lookup result is assigned to an AppCompatButton, so a view carrying this id that is
      // not of that type fails with ClassCastException rather than with the missing-view
      // exception.
      AppCompatButton btnStatusChooseConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnStatusChooseConfirm == null) {
        break missingId;
      }

      id = R.id.check_mother;
      CheckBox checkMother = ViewBindings.findChildViewById(rootView, id);
      if (checkMother == null) {
        break missingId;
      }

      id = R.id.check_planning;
      CheckBox checkPlanning = ViewBindings.findChildViewById(rootView, id);
      if (checkPlanning == null) {
        break missingId;
      }

      id = R.id.check_pregnancy;
      CheckBox checkPregnancy = ViewBindings.findChildViewById(rootView, id);
      if (checkPregnancy == null) {
        break missingId;
      }

      id = R.id.dialog_background;
      FrameLayout dialogBackground = ViewBindings.findChildViewById(rootView, id);
      if (dialogBackground == null) {
        break missingId;
      }

      id = R.id.lay_mother;
      LinearLayout layMother = ViewBindings.findChildViewById(rootView, id);
      if (layMother == null) {
        break missingId;
      }

      id = R.id.lay_planning;
      LinearLayout layPlanning = ViewBindings.findChildViewById(rootView, id);
      if (layPlanning == null) {
        break missingId;
      }

      id = R.id.lay_pregnancy;
      LinearLayout layPregnancy = ViewBindings.findChildViewById(rootView, id);
      if (layPregnancy == null) {
        break missingId;
      }

      id = R.id.lay_status_choose;
      RelativeLayout layStatusChoose = ViewBindings.findChildViewById(rootView, id);
      if (layStatusChoose == null) {
        break missingId;
      }

      id = R.id.my_progress;
      RelativeLayout myProgress = ViewBindings.findChildViewById(rootView, id);
      if (myProgress == null) {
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

      id = R.id.text_mother;
      TextView textMother = ViewBindings.findChildViewById(rootView, id);
      if (textMother == null) {
        break missingId;
      }

      id = R.id.text_planning;
      TextView textPlanning = ViewBindings.findChildViewById(rootView, id);
      if (textPlanning == null) {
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

      // The root cast to RelativeLayout happens only now, after all eighteen lookups have returned
      // non-null.
      return new DialogChooseStatusBinding((RelativeLayout) rootView, btnStatusChooseConfirm,
          checkMother, checkPlanning, checkPregnancy, dialogBackground, layMother, layPlanning,
          layPregnancy, layStatusChoose, myProgress, textChildAge, textChildAgeLbl, textHeader,
          textMother, textPlanning, textPregnancy, textPregnancyDate, textPregnancyDateLbl);
    }
    // Reached only through a break; id is the last value assigned before it. Example: if
    // check_planning is absent, the button and check_mother lookups pass, id is
    // R.id.check_planning, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
