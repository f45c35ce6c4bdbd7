/*
 * Binds the activity_photo_edit layout to typed fields for a blur view, a photo container, title
 * and description edit texts, and photo and settings images. inflate inflates detached, adds the
 * root to the parent on request, and calls bind, which looks up each ID under the root in field
 * order. The first absent ID ends the lookups and is reported by resource name in a
 * NullPointerException. When all six views are found, the root, cast to RelativeLayout, and the
 * views form the binding.
 */
package com.calvedex.baby_ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvedex.baby_ru.R;

public final class ActivityPhotoEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View containerLeftBlur;

  @NonNull
  public final RelativeLayout containerPhoto;

  @NonNull
  public final EditText editDescription;

  @NonNull
  public final EditText editTitle;

  @NonNull
  public final ImageView imgPhoto;

  @NonNull
  public final ImageView imgSettings;

  private ActivityPhotoEditBinding(@NonNull RelativeLayout rootView,
      @NonNull View containerLeftBlur, @NonNull RelativeLayout containerPhoto,
      @NonNull EditText editDescription, @NonNull EditText editTitle, @NonNull ImageView imgPhoto,
      @NonNull ImageView imgSettings) {
    this.rootView = rootView;
    this.containerLeftBlur = containerLeftBlur;
    this.containerPhoto = containerPhoto;
    this.editDescription = editDescription;
    this.editTitle = editTitle;
    this.imgPhoto = imgPhoto;
    this.imgSettings = imgSettings;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_photo_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // For example, if container_left_blur and container_photo are found but edit_description is
    // absent, id holds edit_description's ID when the break runs, and the remaining three lookups
    // are skipped.
    missingId: {
      id = R.id.container_left_blur;
      // Looked up as plain View, so any view type with this ID is accepted.
      View containerLeftBlur = ViewBindings.findChildViewById(rootView, id);
      if (containerLeftBlur == null) {
        break missingId;
      }

      id = R.id.container_photo;
      // Assigned to a RelativeLayout variable, so a view of another type with this ID throws
      // ClassCastException instead of taking the missing-view path.
      RelativeLayout containerPhoto = ViewBindings.findChildViewById(rootView, id);
      if (containerPhoto == null) {
        break missingId;
      }

      id = R.id.edit_description;
      EditText editDescription = ViewBindings.findChildViewById(rootView, id);
      if (editDescription == null) {
        break missingId;
      }

      id = R.id.edit_title;
      EditText editTitle = ViewBindings.findChildViewById(rootView, id);
      if (editTitle == null) {
        break missingId;
      }

      id = R.id.img_photo;
      ImageView imgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = R.id.img_settings;
      ImageView imgSettings = ViewBindings.findChildViewById(rootView, id);
      if (imgSettings == null) {
        break missingId;
      }

      return new ActivityPhotoEditBinding((RelativeLayout) rootView, containerLeftBlur,
          containerPhoto, editDescription, editTitle, imgPhoto, imgSettings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
