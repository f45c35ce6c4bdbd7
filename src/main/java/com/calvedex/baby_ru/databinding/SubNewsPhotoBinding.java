/*
 * Binds the sub_news_photo layout, a RelativeLayout root with three SquaredImageView children:
 * image_big, image_left and image_right. inflate builds the view tree, and bind resolves the three
 * ids in that order. It returns a binding only when all three are found and otherwise throws with
 * the resource name of the first one missing.
 */
package com.calvedex.baby_ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.custom_views.SquaredImageView;

public final class SubNewsPhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SquaredImageView imageBig;

  @NonNull
  public final SquaredImageView imageLeft;

  @NonNull
  public final SquaredImageView imageRight;

  private SubNewsPhotoBinding(@NonNull RelativeLayout rootView, @NonNull SquaredImageView imageBig,
      @NonNull SquaredImageView imageLeft, @NonNull SquaredImageView imageRight) {
    this.rootView = rootView;
    this.imageBig = imageBig;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubNewsPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is false, so the inflater returns the layout's own root for bind. parent, if
   * given, still supplies layout params, and the root joins it through addView only when
   * attachToParent is true.
   */
  @NonNull
  public static SubNewsPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sub_news_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubNewsPhotoBinding bind(@NonNull View rootView) {
    // If image_big was found but image_left was not, this is left holding R.id.image_left, which
    // is the id reported below.
    int id;
    missingId: {
      id = R.id.image_big;
      SquaredImageView imageBig = ViewBindings.findChildViewById(rootView, id);
      if (imageBig == null) {
        break missingId;
      }

      id = R.id.image_left;
      SquaredImageView imageLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageLeft == null) {
        break missingId;
      }

      id = R.id.image_right;
      SquaredImageView imageRight = ViewBindings.findChildViewById(rootView, id);
      if (imageRight == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new SubNewsPhotoBinding((RelativeLayout) rootView, imageBig, imageLeft, imageRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
