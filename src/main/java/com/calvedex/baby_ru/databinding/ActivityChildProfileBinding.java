/*
 * Wraps the activity_child_profile layout in typed fields for a header with avatar and cover
 * images, plus the name, sex, age and birth texts and their labels. Either inflate overload
 * produces the view tree and calls bind. bind looks up ten required children under the root, one
 * after another, and builds the instance only after the last one is found. The root and the header
 * are both FrameLayouts but are separate views: the root comes from the bound view itself, while
 * the header is looked up by id.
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

public final class ActivityChildProfileBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot with the FrameLayout type it is cast to in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgChildViewAvatar;

  @NonNull
  public final ImageView imgCover;

  /**
   * Found by the lay_header id under the root, so it is a distinct FrameLayout from rootView even
   * though both share a type.
   */
  @NonNull
  public final FrameLayout layHeader;

  /**
   * Each value TextView such as textAge has a separate label field such as textAgeLbl; they are
   * independent lookups, and the binding does not tie one to the other.
   */
  @NonNull
  public final TextView textAge;

  @NonNull
  public final TextView textAgeLbl;

  @NonNull
  public final TextView textBirth;

  @NonNull
  public final TextView textBirthLbl;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textSex;

  private ActivityChildProfileBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgChildViewAvatar, @NonNull ImageView imgCover,
      @NonNull FrameLayout layHeader, @NonNull TextView textAge, @NonNull TextView textAgeLbl,
      @NonNull TextView textBirth, @NonNull TextView textBirthLbl, @NonNull TextView textDescription,
      @NonNull TextView textName, @NonNull TextView textSex) {
    this.rootView = rootView;
    this.imgChildViewAvatar = imgChildViewAvatar;
    this.imgCover = imgCover;
    this.layHeader = layHeader;
    this.textAge = textAge;
    this.textAgeLbl = textAgeLbl;
    this.textBirth = textBirth;
    this.textBirthLbl = textBirthLbl;
    this.textDescription = textDescription;
    this.textName = textName;
    this.textSex = textSex;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChildProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a standalone inflation: no parent, nothing attached, no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChildProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches manually afterwards; this keeps the
    // parent-based layout params while letting bind receive the layout's own root.
    View root = inflater.inflate(R.layout.activity_child_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChildProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Views are checked in field order; with img_cover and text_sex both absent, the loop stops
      // at img_cover and text_sex is never reached.
      id = R.id.img_child_view_avatar;
      ImageView imgChildViewAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgChildViewAvatar == null) {
        break missingId;
      }

      id = R.id.img_cover;
      ImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.lay_header;
      FrameLayout layHeader = ViewBindings.findChildViewById(rootView, id);
      if (layHeader == null) {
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

      id = R.id.text_description;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_sex;
      TextView textSex = ViewBindings.findChildViewById(rootView, id);
      if (textSex == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast needs a FrameLayout root, or
      // ClassCastException is raised.
      return new ActivityChildProfileBinding((FrameLayout) rootView, imgChildViewAvatar, imgCover,
          layHeader, textAge, textAgeLbl, textBirth, textBirthLbl, textDescription, textName,
          textSex);
    }
    // The label break skips the return and lands here with id naming the first view that could not
    // be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
