/*
 * Binds the views of the dialog_filter_find_friends layout into one object, with a typed public
 * field for each required child. Callers either inflate the layout through one of the two inflate
 * methods or pass an already inflated root to bind. Both paths end in bind, which looks up every
 * child by id and builds the object through the private constructor. If any child is missing, bind
 * throws instead of returning a partly filled object, so every field of a returned instance is
 * non-null. The root must be a RelativeLayout, because bind casts it to that type.
 */
package com.calvedex.baby_ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvedex.baby_ru.R;

public final class DialogFilterFindFriendsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkboxNearby;

  @NonNull
  public final RelativeLayout layDialog;

  /**
   * Not looked up by id: bind fills it with the root view itself, so this field and getRoot return
   * the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout layRoot;

  @NonNull
  public final LinearLayout layoutCity;

  @NonNull
  public final ProgressBar progressDistrict;

  @NonNull
  public final TextView textAge;

  @NonNull
  public final TextView textAgeLbl;

  @NonNull
  public final TextView textApply;

  @NonNull
  public final TextView textCity;

  @NonNull
  public final TextView textDistrict;

  @NonNull
  public final TextView textDistrictLbl;

  @NonNull
  public final TextView textReset;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final TextView textStatusLbl;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final SwitchCompat toggleMyCity;

  /**
   * Private, so instances come only from bind after each view has been found.
   */
  private DialogFilterFindFriendsBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox checkboxNearby, @NonNull RelativeLayout layDialog,
      @NonNull RelativeLayout layRoot, @NonNull LinearLayout layoutCity,
      @NonNull ProgressBar progressDistrict, @NonNull TextView textAge,
      @NonNull TextView textAgeLbl, @NonNull TextView textApply, @NonNull TextView textCity,
      @NonNull TextView textDistrict, @NonNull TextView textDistrictLbl,
      @NonNull TextView textReset, @NonNull TextView textStatus, @NonNull TextView textStatusLbl,
      @NonNull TextView textTitle, @NonNull SwitchCompat toggleMyCity) {
    this.rootView = rootView;
    this.checkboxNearby = checkboxNearby;
    this.layDialog = layDialog;
    this.layRoot = layRoot;
    this.layoutCity = layoutCity;
    this.progressDistrict = progressDistrict;
    this.textAge = textAge;
    this.textAgeLbl = textAgeLbl;
    this.textApply = textApply;
    this.textCity = textCity;
    this.textDistrict = textDistrict;
    this.textDistrictLbl = textDistrictLbl;
    this.textReset = textReset;
    this.textStatus = textStatus;
    this.textStatusLbl = textStatusLbl;
    this.textTitle = textTitle;
    this.toggleMyCity = toggleMyCity;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is left unattached and gets no layout parameters from a
   * container.
   */
  @NonNull
  public static DialogFilterFindFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilterFindFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching, so the inflater can build layout parameters
    // for the root from it; attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_filter_find_friends, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a root inflated elsewhere as well as on one from inflate; the lookups run in a fixed
   * order and the first missing id ends the search.
   */
  @NonNull
  public static DialogFilterFindFriendsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      // Each id is stored before its lookup so that, on a break, id names the view that was not
      // found; if both checkbox_nearby and text_title are absent, only checkbox_nearby is
      // reported.
      id = R.id.checkbox_nearby;
      // The result type is inferred from the variable, so a view with this id but of another type
      // fails with a ClassCastException rather than a null.
      CheckBox checkboxNearby = ViewBindings.findChildViewById(rootView, id);
      if (checkboxNearby == null) {
        break missingId;
      }

      id = R.id.lay_dialog;
      RelativeLayout layDialog = ViewBindings.findChildViewById(rootView, id);
      if (layDialog == null) {
        break missingId;
      }

      // A cast instead of a lookup; a root of another type throws a ClassCastException here, after
      // the two views above have been found.
      RelativeLayout layRoot = (RelativeLayout) rootView;

      id = R.id.layout_city;
      LinearLayout layoutCity = ViewBindings.findChildViewById(rootView, id);
      if (layoutCity == null) {
        break missingId;
      }

      id = R.id.progress_district;
      ProgressBar progressDistrict = ViewBindings.findChildViewById(rootView, id);
      if (progressDistrict == null) {
        break missingId;
      }

      id = R.id.text_age;
      TextView textAge = ViewBindings.findChildViewById(rootView, id);
      if (textAge == null) {
        break missingId;
      }

      id = R.id.text_age_lbl;
      TextView textAgeLbl = ViewBindings.findChildViewById(rootView, id);
      if (textAgeLbl == null) {
        break missingId;
      }

      id = R.id.text_apply;
      TextView textApply = ViewBindings.findChildViewById(rootView, id);
      if (textApply == null) {
        break missingId;
      }

      id = R.id.text_city;
      TextView textCity = ViewBindings.findChildViewById(rootView, id);
      if (textCity == null) {
        break missingId;
      }

      id = R.id.text_district;
      TextView textDistrict = ViewBindings.findChildViewById(rootView, id);
      if (textDistrict == null) {
        break missingId;
      }

      id = R.id.text_district_lbl;
      TextView textDistrictLbl = ViewBindings.findChildViewById(rootView, id);
      if (textDistrictLbl == null) {
        break missingId;
      }

      id = R.id.text_reset;
      TextView textReset = ViewBindings.findChildViewById(rootView, id);
      if (textReset == null) {
        break missingId;
      }

      id = R.id.text_status;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.text_status_lbl;
      TextView textStatusLbl = ViewBindings.findChildViewById(rootView, id);
      if (textStatusLbl == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.toggle_my_city;
      SwitchCompat toggleMyCity = ViewBindings.findChildViewById(rootView, id);
      if (toggleMyCity == null) {
        break missingId;
      }

      // The root is passed twice, once as the private root and once as layRoot.
      return new DialogFilterFindFriendsBinding(layRoot, checkboxNearby,
          layDialog, layRoot, layoutCity, progressDistrict, textAge, textAgeLbl,
          textApply, textCity, textDistrict, textDistrictLbl, textReset, textStatus, textStatusLbl,
          textTitle, toggleMyCity);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
