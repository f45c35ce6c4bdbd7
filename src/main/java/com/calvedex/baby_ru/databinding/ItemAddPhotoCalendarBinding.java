/*
 * Binds item_add_photo_calendar, a RelativeLayout root with an ImageView and a nested
 * RelativeLayout. inflate creates the tree, and bind looks up both children, casts the root and
 * constructs the binding. If either child is absent, bind throws a NullPointerException naming it.
 */
package com.calvedex.baby_ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvedex.baby_ru.R;

public final class ItemAddPhotoCalendarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgAddPhoto;

  @NonNull
  public final RelativeLayout layAddPhoto;

  private ItemAddPhotoCalendarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgAddPhoto, @NonNull RelativeLayout layAddPhoto) {
    this.rootView = rootView;
    this.imgAddPhoto = imgAddPhoto;
    this.layAddPhoto = layAddPhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddPhotoCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddPhotoCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_add_photo_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddPhotoCalendarBinding bind(@NonNull View rootView) {
    int id;
    // img_add_photo is looked up before lay_add_photo, and both are searched for below rootView.
    // If img_add_photo is missing, lay_add_photo is never searched and id stays
    // R.id.img_add_photo.
    missingId: {
      id = R.id.img_add_photo;
      ImageView imgAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgAddPhoto == null) {
        break missingId;
      }

      id = R.id.lay_add_photo;
      RelativeLayout layAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (layAddPhoto == null) {
        break missingId;
      }

      // layAddPhoto and the root share the type RelativeLayout but are distinct views: the root is
      // the view passed in, and layAddPhoto is a child found by ID.
      return new ItemAddPhotoCalendarBinding((RelativeLayout) rootView, imgAddPhoto, layAddPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
