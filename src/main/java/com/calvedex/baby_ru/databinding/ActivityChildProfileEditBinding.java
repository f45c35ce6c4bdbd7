/*
 * Binds the activity_child_profile_edit layout. Its fields cover the name and about text inputs, a
 * chat-join checkbox, photo and delete controls, the avatar and cover images in a header, and the
 * birth, sex and info texts with labels. Both inflate overloads funnel into bind, which resolves
 * fourteen required children by id in field order. Only when every one is present does it build
 * the immutable instance, rooted at a ScrollView. The first failed lookup throws a
 * NullPointerException with that view's resource name, so nothing is ever returned half-bound.
 */
package com.calvedex.baby_ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvedex.baby_ru.R;

public final class ActivityChildProfileEditBinding implements ViewBinding {
  /**
   * Scrollable root of the screen, exposed through getRoot as a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Despite its name, this field is bound as a LinearLayout, so any click handling goes through
   * that container rather than a Button.
   */
  @NonNull
  public final LinearLayout btnDelete;

  /**
   * Unlike btnDelete, this is an actual AppCompatButton.
   */
  @NonNull
  public final AppCompatButton btnPhoto;

  /**
   * Its id, cbChatJoin, keeps the camelCase form of the field name, unlike the snake_case ids of
   * the other views.
   */
  @NonNull
  public final CheckBox cbChatJoin;

  @NonNull
  public final EditText editAbout;

  @NonNull
  public final EditText editFirstName;

  @NonNull
  public final EditText editSecondName;

  @NonNull
  public final ImageView imgChildEditAvatar;

  @NonNull
  public final ImageView imgCover;

  /**
   * In this layout the header is a RelativeLayout, so code moved here from the read-only profile
   * screen's FrameLayout header must adjust the type.
   */
  @NonNull
  public final RelativeLayout layHeader;

  @NonNull
  public final TextView textBirth;

  @NonNull
  public final TextView textBirthLbl;

  @NonNull
  public final TextView textInfoLbl;

  @NonNull
  public final TextView textSex;

  @NonNull
  public final TextView textSexLbl;

  private ActivityChildProfileEditBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout btnDelete, @NonNull AppCompatButton btnPhoto,
      @NonNull CheckBox cbChatJoin, @NonNull EditText editAbout, @NonNull EditText editFirstName,
      @NonNull EditText editSecondName, @NonNull ImageView imgChildEditAvatar,
      @NonNull ImageView imgCover, @NonNull RelativeLayout layHeader, @NonNull TextView textBirth,
      @NonNull TextView textBirthLbl, @NonNull TextView textInfoLbl, @NonNull TextView textSex,
      @NonNull TextView textSexLbl) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnPhoto = btnPhoto;
    this.cbChatJoin = cbChatJoin;
    this.editAbout = editAbout;
    this.editFirstName = editFirstName;
    this.editSecondName = editSecondName;
    this.imgChildEditAvatar = imgChildEditAvatar;
    this.imgCover = imgCover;
    this.layHeader = layHeader;
    this.textBirth = textBirth;
    this.textBirthLbl = textBirthLbl;
    this.textInfoLbl = textInfoLbl;
    this.textSex = textSex;
    this.textSexLbl = textSexLbl;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChildProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, giving a root without container-supplied layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChildProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, with attachment handled below; a true attachToParent
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_child_profile_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChildProfileEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // With fourteen sequential lookups, a layout missing several ids reports only the earliest
      // in this order; for example, missing both edit_about and text_sex yields a message naming
      // edit_about.
      id = R.id.btn_delete;
      LinearLayout btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_photo;
      AppCompatButton btnPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnPhoto == null) {
        break missingId;
      }

      id = R.id.cbChatJoin;
      // Unlike the other lookups, this uses the camelCase id cbChatJoin, which is the name
      // getResourceName would show if the view were absent.
      CheckBox cbChatJoin = ViewBindings.findChildViewById(rootView, id);
      if (cbChatJoin == null) {
        break missingId;
      }

      id = R.id.edit_about;
      EditText editAbout = ViewBindings.findChildViewById(rootView, id);
      if (editAbout == null) {
        break missingId;
      }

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

      id = R.id.text_info_lbl;
      TextView textInfoLbl = ViewBindings.findChildViewById(rootView, id);
      if (textInfoLbl == null) {
        break missingId;
      }

      id = R.id.text_sex;
      TextView textSex = ViewBindings.findChildViewById(rootView, id);
      if (textSex == null) {
        break missingId;
      }

      id = R.id.text_sex_lbl;
      TextView textSexLbl = ViewBindings.findChildViewById(rootView, id);
      if (textSexLbl == null) {
        break missingId;
      }

      // Runs only after every lookup has passed; the ScrollView cast fails with ClassCastException
      // if the layout's root has a different type.
      return new ActivityChildProfileEditBinding((ScrollView) rootView, btnDelete, btnPhoto,
          cbChatJoin, editAbout, editFirstName, editSecondName, imgChildEditAvatar, imgCover,
          layHeader, textBirth, textBirthLbl, textInfoLbl, textSex, textSexLbl);
    }
    // id still holds the value assigned before the lookup that broke out, so the message names
    // exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
