/*
 * Binds a no-data placeholder layout: a RelativeLayout root holding an add-photo button, an image
 * and a text view. inflate loads the layout, optionally adds it to a parent, and hands the root to
 * bind. bind looks up the three children in order and builds the binding only when all are found.
 */
package com.calvedex.baby_ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvedex.baby_ru.R;

public final class AddPhotoPlaceholderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as AppCompatButton, so the btn_add_photo view must be that class or a subclass.
   */
  @NonNull
  public final AppCompatButton btnAddPhoto;

  @NonNull
  public final ImageView imgNoData;

  @NonNull
  public final TextView textNoData;

  /**
   * Stores the views without checking them; bind guarantees none are null.
   */
  private AddPhotoPlaceholderBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnAddPhoto, @NonNull ImageView imgNoData,
      @NonNull TextView textNoData) {
    this.rootView = rootView;
    this.btnAddPhoto = btnAddPhoto;
    this.imgNoData = imgNoData;
    this.textNoData = textNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddPhotoPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddPhotoPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout_ attributes resolve, while the false flag leaves
    // attaching to the addView call below.
    View root = inflater.inflate(R.layout.add_photo_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a RelativeLayout holding these three ids.
   */
  @NonNull
  public static AddPhotoPlaceholderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.btn_add_photo;
      // A view with this id that is not an AppCompatButton throws ClassCastException at this
      // assignment, not the missing-view error.
      AppCompatButton btnAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPhoto == null) {
        break missingId;
      }

      id = R.id.img_no_data;
      ImageView imgNoData = ViewBindings.findChildViewById(rootView, id);
      if (imgNoData == null) {
        break missingId;
      }

      // Last lookup; for example, if only text_no_data is missing, both earlier views are found
      // and id ends on text_no_data.
      id = R.id.text_no_data;
      TextView textNoData = ViewBindings.findChildViewById(rootView, id);
      if (textNoData == null) {
        break missingId;
      }

      return new AddPhotoPlaceholderBinding((RelativeLayout) rootView, btnAddPhoto, imgNoData,
          textNoData);
    }
    // id holds the failing lookup's id, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
