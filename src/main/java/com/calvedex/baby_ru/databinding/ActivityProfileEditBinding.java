/*
 * Gives typed access to the views of the activity_profile_edit layout, whose root is a ScrollView
 * holding avatar and cover images, a photo button, name and email inputs, and pairs of value and
 * label text views. inflate builds the tree and passes it to bind. bind resolves seventeen ids in
 * a fixed order and throws a NullPointerException naming the first missing one. The root is not
 * looked up by id; it is only cast when the binding is built, so every field except rootView comes
 * from a lookup.
 */
package com.calvedex.baby_ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.custom_views.ValidationEmailEditText;

public final class ActivityProfileEditBinding implements ViewBinding {
  /**
   * Typed as ScrollView, so bind throws ClassCastException if the layout root is any other class.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton btnPhoto;

  /**
   * Uses the custom ValidationEmailEditText class. The view under edit_email_valid must be of that
   * class, or the generic lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final ValidationEmailEditText editEmailValid;

  @NonNull
  public final EditText editFirstName;

  @NonNull
  public final EditText editSecondName;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ImageView imgChildEditAvatar;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final RelativeLayout layHeader;

  /**
   * Each value view such as textBirth has its own label view such as textBirthLbl. Both are
   * required, so removing either one from the layout makes bind throw.
   */
  @NonNull
  public final TextView textBirth;

  @NonNull
  public final TextView textBirthLbl;

  @NonNull
  public final TextView textCity;

  @NonNull
  public final TextView textCityLbl;

  @NonNull
  public final TextView textInfoLbl;

  @NonNull
  public final TextView textPregnancy;

  @NonNull
  public final TextView textPregnancyLbl;

  @NonNull
  public final TextView textRelationship;

  @NonNull
  public final TextView textRelationshipLbl;

  /**
   * Private, so instances come only from bind and all seventeen child fields are non-null.
   */
  private ActivityProfileEditBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btnPhoto, @NonNull ValidationEmailEditText editEmailValid,
      @NonNull EditText editFirstName, @NonNull EditText editSecondName,
      @NonNull ImageView imgAvatar, @NonNull ImageView imgChildEditAvatar,
      @NonNull ImageView imgCover, @NonNull RelativeLayout layHeader, @NonNull TextView textBirth,
      @NonNull TextView textBirthLbl, @NonNull TextView textCity, @NonNull TextView textCityLbl,
      @NonNull TextView textInfoLbl, @NonNull TextView textPregnancy,
      @NonNull TextView textPregnancyLbl, @NonNull TextView textRelationship,
      @NonNull TextView textRelationshipLbl) {
    this.rootView = rootView;
    this.btnPhoto = btnPhoto;
    this.editEmailValid = editEmailValid;
    this.editFirstName = editFirstName;
    this.editSecondName = editSecondName;
    this.imgAvatar = imgAvatar;
    this.imgChildEditAvatar = imgChildEditAvatar;
    this.imgCover = imgCover;
    this.layHeader = layHeader;
    this.textBirth = textBirth;
    this.textBirthLbl = textBirthLbl;
    this.textCity = textCity;
    this.textCityLbl = textCityLbl;
    this.textInfoLbl = textInfoLbl;
    this.textPregnancy = textPregnancy;
    this.textPregnancyLbl = textPregnancyLbl;
    this.textRelationship = textRelationship;
    this.textRelationshipLbl = textRelationshipLbl;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without a container's layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that only the addView below attaches the view, and only when requested.
    // parent still shapes the layout params. attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_profile_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileEditBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Every lookup first stores its id, so a break leaves id at the first absent view in
    // declaration order. For example, if edit_first_name and text_city are both absent, only
    // edit_first_name is reported.
    missingId: {
      id = R.id.btn_photo;
      // findChildViewById searches only below the root, which is why the ScrollView root is never
      // looked up by id.
      AppCompatButton btnPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnPhoto == null) {
        break missingId;
      }

      id = R.id.edit_email_valid;
      ValidationEmailEditText editEmailValid = ViewBindings.findChildViewById(rootView, id);
      if (editEmailValid == null) {
        break missingId;
      }

      // Both name inputs are typed as plain EditText. Only the email input uses the validating
      // subclass.
      id = R.id.edit_first_name;
      EditText editFirstName = ViewBindings.findChildViewById(rootView, id);
      if (editFirstName == null) {
        break missingId;
      }

      id = R.id.edit_second_name;
      EditText editSecondName = ViewBindings.findChildViewById(rootView, id);
      if (editSecondName == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_child_edit_avatar;
      ImageView imgChildEditAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgChildEditAvatar == null) {
        break missingId;
      }

      id = R.id.img_cover;
      ImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.lay_header;
      RelativeLayout layHeader = ViewBindings.findChildViewById(rootView, id);
      if (layHeader == null) {
        break missingId;
      }

      id = R.id.text_birth;
      TextView textBirth = ViewBindings.findChildViewById(rootView, id);
      if (textBirth == null) {
        break missingId;
      }

      id = R.id.text_birth_lbl;
      TextView textBirthLbl = ViewBindings.findChildViewById(rootView, id);
      if (textBirthLbl == null) {
        break missingId;
      }

      id = R.id.text_city;
      TextView textCity = ViewBindings.findChildViewById(rootView, id);
      if (textCity == null) {
        break missingId;
      }

      id = R.id.text_city_lbl;
      TextView textCityLbl = ViewBindings.findChildViewById(rootView, id);
      if (textCityLbl == null) {
        break missingId;
      }

      id = R.id.text_info_lbl;
      TextView textInfoLbl = ViewBindings.findChildViewById(rootView, id);
      if (textInfoLbl == null) {
        break missingId;
      }

      id = R.id.text_pregnancy;
      TextView textPregnancy = ViewBindings.findChildViewById(rootView, id);
      if (textPregnancy == null) {
        break missingId;
      }

      id = R.id.text_pregnancy_lbl;
      TextView textPregnancyLbl = ViewBindings.findChildViewById(rootView, id);
      if (textPregnancyLbl == null) {
        break missingId;
      }

      id = R.id.text_relationship;
      TextView textRelationship = ViewBindings.findChildViewById(rootView, id);
      if (textRelationship == null) {
        break missingId;
      }

      id = R.id.text_relationship_lbl;
      TextView textRelationshipLbl = ViewBindings.findChildViewById(rootView, id);
      if (textRelationshipLbl == null) {
        break missingId;
      }

      // The ScrollView cast happens here, after all seventeen lookups. A wrong root type is
      // therefore noticed only when every child has been found, and it surfaces as
      // ClassCastException rather than as a missing-view error.
      return new ActivityProfileEditBinding((ScrollView) rootView, btnPhoto, editEmailValid,
          editFirstName, editSecondName, imgAvatar, imgChildEditAvatar, imgCover, layHeader,
          textBirth, textBirthLbl, textCity, textCityLbl, textInfoLbl, textPregnancy,
          textPregnancyLbl, textRelationship, textRelationshipLbl);
    }
    // Resolves the id to a name of the form package:id/entry, so a missing img_avatar gives a
    // message ending in :id/img_avatar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
