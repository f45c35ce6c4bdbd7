/*
 * Binds the activity_fill_image layout to typed fields for its back, more and photo images, its
 * load progress bar and its count text, plus the root itself. inflate hands the inflated root to
 * bind, which resolves each child ID in field order. bind stops at the first absent ID and reports
 * its resource name in a NullPointerException. The root must be a RelativeLayout; layContainer and
 * getRoot() both return that same root object.
 */
package com.calvedex.baby_ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvedex.baby_ru.R;

public final class ActivityFillImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final ImageView imgPhoto;

  @NonNull
  public final RelativeLayout layContainer;

  @NonNull
  public final ProgressBar progressLoadImage;

  @NonNull
  public final TextView textCount;

  private ActivityFillImageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBack,
      @NonNull ImageView imgMore, @NonNull ImageView imgPhoto,
      @NonNull RelativeLayout layContainer, @NonNull ProgressBar progressLoadImage,
      @NonNull TextView textCount) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgMore = imgMore;
    this.imgPhoto = imgPhoto;
    this.layContainer = layContainer;
    this.progressLoadImage = progressLoadImage;
    this.textCount = textCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFillImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFillImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_fill_image, parent, false);
    if (attachToParent) {
      // Adds the root only after inflating detached; a null parent with attachToParent true throws
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFillImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its ID in id, so when a view is missing the break leaves id naming
    // exactly that view for the message below. The lookups run in field order, so only the first
    // absent ID is reported.
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_more;
      ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.img_photo;
      ImageView imgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto == null) {
        break missingId;
      }

      // The layContainer ID belongs to the root view, so it is taken by cast rather than looked
      // up, and id is left unchanged. A root of another type throws ClassCastException here.
      RelativeLayout layContainer = (RelativeLayout) rootView;

      id = R.id.progress_load_image;
      ProgressBar progressLoadImage = ViewBindings.findChildViewById(rootView, id);
      if (progressLoadImage == null) {
        break missingId;
      }

      id = R.id.text_count;
      TextView textCount = ViewBindings.findChildViewById(rootView, id);
      if (textCount == null) {
        break missingId;
      }

      return new ActivityFillImageBinding((RelativeLayout) rootView, imgBack, imgMore, imgPhoto,
          layContainer, progressLoadImage, textCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
