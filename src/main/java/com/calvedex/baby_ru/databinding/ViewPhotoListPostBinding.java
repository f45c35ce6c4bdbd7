/*
 * Binds view_photo_list_post, which exposes the same pair of views as the plain photo list layout:
 * a ViewDotsIndicator with id flIndicator and a RecyclerView with id photoLayout_photos, under a
 * LinearLayout root. The inflate overloads differ only in whether the new root is added to a
 * parent, and both finish in bind. bind checks the two ids in order and returns a binding only if
 * both resolve.
 */
package com.calvedex.baby_ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvedex.baby_ru.R;

import org.alrirex.dotsindicator.ViewDotsIndicator;

public final class ViewPhotoListPostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewDotsIndicator flIndicator;

  @NonNull
  public final RecyclerView photoLayoutPhotos;

  private ViewPhotoListPostBinding(@NonNull LinearLayout rootView,
      @NonNull ViewDotsIndicator flIndicator, @NonNull RecyclerView photoLayoutPhotos) {
    this.rootView = rootView;
    this.flIndicator = flIndicator;
    this.photoLayoutPhotos = photoLayoutPhotos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPhotoListPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPhotoListPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is the only difference from the plain photo list binding's inflate.
    // False keeps root as the inflated LinearLayout so bind gets it.
    View root = inflater.inflate(R.layout.view_photo_list_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPhotoListPostBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.flIndicator;
      // A missing indicator stops the lookup here, and the exception reports flIndicator.
      ViewDotsIndicator flIndicator = ViewBindings.findChildViewById(rootView, id);
      if (flIndicator == null) {
        break missingId;
      }

      id = R.id.photoLayout_photos;
      RecyclerView photoLayoutPhotos = ViewBindings.findChildViewById(rootView, id);
      if (photoLayoutPhotos == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ViewPhotoListPostBinding((LinearLayout) rootView, flIndicator, photoLayoutPhotos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
