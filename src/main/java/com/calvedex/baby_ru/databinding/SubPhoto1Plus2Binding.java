/*
 * Binds the sub_photo_1_plus_2 layout: a RelativeLayout root with one plain ImageView and two
 * SquaredImageViews, plus three LinearLayouts named for the big, left and right slots. inflate
 * creates the tree, and bind fetches the six children by id, images before containers, returning a
 * binding only when every one is present. A missing child stops the search and throws
 * NullPointerException with that child's resource name.
 */
package com.calvedex.baby_ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.custom_views.SquaredImageView;

public final class SubPhoto1Plus2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as ImageView while imageLeft and imageRight are SquaredImageView, so bind accepts any
   * ImageView under image_big but requires a SquaredImageView for the other two.
   */
  @NonNull
  public final ImageView imageBig;

  @NonNull
  public final SquaredImageView imageLeft;

  @NonNull
  public final SquaredImageView imageRight;

  @NonNull
  public final LinearLayout layBig;

  @NonNull
  public final LinearLayout layLeft;

  @NonNull
  public final LinearLayout layRight;

  private SubPhoto1Plus2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView imageBig,
      @NonNull SquaredImageView imageLeft, @NonNull SquaredImageView imageRight,
      @NonNull LinearLayout layBig, @NonNull LinearLayout layLeft, @NonNull LinearLayout layRight) {
    this.rootView = rootView;
    this.imageBig = imageBig;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.layBig = layBig;
    this.layLeft = layLeft;
    this.layRight = layRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubPhoto1Plus2Binding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root with no parent and no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubPhoto1Plus2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself rather than parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.sub_photo_1_plus_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubPhoto1Plus2Binding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so if lay_big is missing after the three images are found, the
    // message names lay_big and lay_left and lay_right are not checked.
    missingId: {
      id = R.id.image_big;
      ImageView imageBig = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.lay_big;
      LinearLayout layBig = ViewBindings.findChildViewById(rootView, id);
      if (layBig == null) {
        break missingId;
      }

      id = R.id.lay_left;
      LinearLayout layLeft = ViewBindings.findChildViewById(rootView, id);
      if (layLeft == null) {
        break missingId;
      }

      id = R.id.lay_right;
      LinearLayout layRight = ViewBindings.findChildViewById(rootView, id);
      if (layRight == null) {
        break missingId;
      }

      return new SubPhoto1Plus2Binding((RelativeLayout) rootView, imageBig, imageLeft, imageRight,
          layBig, layLeft, layRight);
    }
    // Converts the failing id into its package:type/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
