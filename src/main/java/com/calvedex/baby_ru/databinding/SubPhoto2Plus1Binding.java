/*
 * Binds the sub_photo_2_plus_1 layout, whose RelativeLayout root holds an ImageView for image_big,
 * SquaredImageViews for image_left and image_right, and LinearLayouts lay_big, lay_left and
 * lay_right. Field types and lookup order are the same as in SubPhoto1Plus2Binding; only the
 * layout resource differs. inflate produces the tree, and bind checks each id in turn, returning a
 * complete binding or throwing on the first gap.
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

public final class SubPhoto2Plus1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as ImageView, so image_big may be any ImageView, unlike image_left and image_right,
   * which must be SquaredImageView or the lookup throws ClassCastException.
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

  private SubPhoto2Plus1Binding(@NonNull RelativeLayout rootView, @NonNull ImageView imageBig,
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
  public static SubPhoto2Plus1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true with a null parent throws NullPointerException at addView;
   * otherwise parent serves only for layout params unless attachToParent asks for the root to be
   * added.
   */
  @NonNull
  public static SubPhoto2Plus1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sub_photo_2_plus_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubPhoto2Plus1Binding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor call; for example, with all three images
    // found and lay_right missing, id is R.id.lay_right when the throw runs.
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

      // Requires a RelativeLayout root; any other root class throws ClassCastException.
      return new SubPhoto2Plus1Binding((RelativeLayout) rootView, imageBig, imageLeft, imageRight,
          layBig, layLeft, layRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
