/*
 * Binds view_photo_list, a LinearLayout root holding a ViewDotsIndicator and a RecyclerView.
 * inflate produces the root, optionally adds it to the parent, and hands it to bind. bind resolves
 * flIndicator before photoLayout_photos and builds the binding only when both are present. The
 * RecyclerView with id photoLayout_photos is exposed as photoLayoutPhotos.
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

public final class ViewPhotoListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewDotsIndicator flIndicator;

  @NonNull
  public final RecyclerView photoLayoutPhotos;

  private ViewPhotoListBinding(@NonNull LinearLayout rootView,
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
  public static ViewPhotoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPhotoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent only for layout params; attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.view_photo_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPhotoListBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.flIndicator;
      // findChildViewById is generic, so the result is assigned without an explicit cast. A view
      // of another class under this id fails with ClassCastException at this assignment.
      ViewDotsIndicator flIndicator = ViewBindings.findChildViewById(rootView, id);
      if (flIndicator == null) {
        break missingId;
      }

      id = R.id.photoLayout_photos;
      // Reached only after the indicator was found, so a layout missing both views reports
      // flIndicator.
      RecyclerView photoLayoutPhotos = ViewBindings.findChildViewById(rootView, id);
      if (photoLayoutPhotos == null) {
        break missingId;
      }

      return new ViewPhotoListBinding((LinearLayout) rootView, flIndicator, photoLayoutPhotos);
    }
    // Only a break reaches this point, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
