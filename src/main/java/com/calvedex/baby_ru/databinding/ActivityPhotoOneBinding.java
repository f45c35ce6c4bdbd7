/*
 * Wraps the activity_photo_one layout so callers reach its views through typed fields instead of
 * repeated id lookups. Callers either call inflate, which builds the view tree and passes it to
 * bind, or call bind directly on a tree they already hold. bind looks up each required child in a
 * fixed order and fails with a NullPointerException naming the first id it cannot find. The
 * progress block is exposed as its own nested binding, and the root doubles as layContainer.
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

public final class ActivityPhotoOneBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot. It is the same object as layContainer, because bind
   * uses the cast root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final ImageView imgPhoto;

  /**
   * This field is not found by id. bind takes it from the root itself, because findChildViewById
   * searches only below the root and would never match the root's own id.
   */
  @NonNull
  public final RelativeLayout layContainer;

  /**
   * A nested binding built from the view with id my_progress, so that block's views are reached
   * through this object rather than through fields here.
   */
  @NonNull
  public final ProgressLayoutBinding myProgress;

  @NonNull
  public final TextView photoDescriptionText;

  @NonNull
  public final TextView photoTitleText;

  @NonNull
  public final ProgressBar progressLoadImage;

  @NonNull
  public final TextView textComments;

  @NonNull
  public final TextView textLikes;

  /**
   * Private, so instances come only from bind, which reaches this call only after every lookup
   * returned a non-null view.
   */
  private ActivityPhotoOneBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBack,
      @NonNull ImageView imgMore, @NonNull ImageView imgPhoto,
      @NonNull RelativeLayout layContainer, @NonNull ProgressLayoutBinding myProgress,
      @NonNull TextView photoDescriptionText, @NonNull TextView photoTitleText,
      @NonNull ProgressBar progressLoadImage, @NonNull TextView textComments,
      @NonNull TextView textLikes) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgMore = imgMore;
    this.imgPhoto = imgPhoto;
    this.layContainer = layContainer;
    this.myProgress = myProgress;
    this.photoDescriptionText = photoDescriptionText;
    this.photoTitleText = photoTitleText;
    this.progressLoadImage = progressLoadImage;
    this.textComments = textComments;
    this.textLikes = textLikes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, so the addView below attaches the view
    // exactly once while parent still supplies layout params. If attachToParent is true and parent
    // is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_photo_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoOneBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Each lookup overwrites id before searching, so on a break id holds the first missing view in
    // this order. For example, if img_more and text_likes are both absent, id is left at
    // R.id.img_more and the error names only that one.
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

      // Throws ClassCastException if the layout root is not a RelativeLayout. This happens after
      // the three image lookups succeed, not at the start of bind.
      RelativeLayout layContainer = (RelativeLayout) rootView;

      id = R.id.my_progress;
      View myProgress = ViewBindings.findChildViewById(rootView, id);
      if (myProgress == null) {
        break missingId;
      }
      // Any missing view inside the included block is reported by ProgressLayoutBinding.bind, not
      // by this method.
      ProgressLayoutBinding binding_myProgress = ProgressLayoutBinding.bind(myProgress);

      id = R.id.photo_description_text;
      TextView photoDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (photoDescriptionText == null) {
        break missingId;
      }

      id = R.id.photo_title_text;
      TextView photoTitleText = ViewBindings.findChildViewById(rootView, id);
      if (photoTitleText == null) {
        break missingId;
      }

      id = R.id.progress_load_image;
      ProgressBar progressLoadImage = ViewBindings.findChildViewById(rootView, id);
      if (progressLoadImage == null) {
        break missingId;
      }

      id = R.id.text_comments;
      TextView textComments = ViewBindings.findChildViewById(rootView, id);
      if (textComments == null) {
        break missingId;
      }

      id = R.id.text_likes;
      TextView textLikes = ViewBindings.findChildViewById(rootView, id);
      if (textLikes == null) {
        break missingId;
      }

      return new ActivityPhotoOneBinding((RelativeLayout) rootView, imgBack, imgMore, imgPhoto,
          layContainer, binding_myProgress, photoDescriptionText, photoTitleText,
          progressLoadImage, textComments, textLikes);
    }
    // Turns the numeric id into its full resource name, in the form package:id/entry. For example,
    // a missing img_back produces a message ending in :id/img_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
