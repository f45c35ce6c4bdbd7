/*
 * Binds the recent_local_images layout: a LinearLayout root holding four SquaredImageButton
 * children, one for adding a local image and three for recent ones. inflate creates the tree and
 * forwards the root to bind. bind fetches each button by id and returns a binding only when all
 * four are present; otherwise it throws NullPointerException with the missing view's resource
 * name.
 */
package com.calvedex.baby_ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.custom_views.SquaredImageButton;

public final class RecentLocalImagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SquaredImageButton actionAddLocalImage;

  @NonNull
  public final SquaredImageButton recentLocalImage1;

  @NonNull
  public final SquaredImageButton recentLocalImage2;

  @NonNull
  public final SquaredImageButton recentLocalImage3;

  /**
   * Private, so instances come only from bind after all four lookups have succeeded, and the
   * public fields are never null.
   */
  private RecentLocalImagesBinding(@NonNull LinearLayout rootView,
      @NonNull SquaredImageButton actionAddLocalImage,
      @NonNull SquaredImageButton recentLocalImage1,
      @NonNull SquaredImageButton recentLocalImage2,
      @NonNull SquaredImageButton recentLocalImage3) {
    this.rootView = rootView;
    this.actionAddLocalImage = actionAddLocalImage;
    this.recentLocalImage1 = recentLocalImage1;
    this.recentLocalImage2 = recentLocalImage2;
    this.recentLocalImage3 = recentLocalImage3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentLocalImagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and attachToParent false, so the root is neither attached nor given
    // layout params by a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentLocalImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recent_local_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentLocalImagesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null, so if action_add_local_image is
      // missing, the three recent-image ids are never checked.
      id = R.id.action_add_local_image;
      // findChildViewById is generic, so a view under this id that is not a SquaredImageButton
      // raises ClassCastException here instead of reaching the null check.
      SquaredImageButton actionAddLocalImage = ViewBindings.findChildViewById(rootView, id);
      if (actionAddLocalImage == null) {
        break missingId;
      }

      id = R.id.recent_local_image1;
      SquaredImageButton recentLocalImage1 = ViewBindings.findChildViewById(rootView, id);
      if (recentLocalImage1 == null) {
        break missingId;
      }

      id = R.id.recent_local_image2;
      SquaredImageButton recentLocalImage2 = ViewBindings.findChildViewById(rootView, id);
      if (recentLocalImage2 == null) {
        break missingId;
      }

      id = R.id.recent_local_image3;
      SquaredImageButton recentLocalImage3 = ViewBindings.findChildViewById(rootView, id);
      if (recentLocalImage3 == null) {
        break missingId;
      }

      return new RecentLocalImagesBinding((LinearLayout) rootView, actionAddLocalImage,
          recentLocalImage1, recentLocalImage2, recentLocalImage3);
    }
    // getResourceName turns the int held in id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
