/*
 * Binds the sub_photo_3 layout, a RelativeLayout root with three SquaredImageViews (image_big,
 * image_left, image_right) and three LinearLayouts (lay_big, lay_left, lay_right). bind looks up
 * the six children by id in that order and returns a binding only when all are found. inflate just
 * creates the tree and passes its root along.
 */
package com.calvedex.baby_ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.custom_views.SquaredImageView;

public final class SubPhoto3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Unlike the ImageView used for image_big in the 1-plus-2 and 2-plus-1 bindings, this field
   * requires a SquaredImageView, so a plain ImageView under image_big fails the lookup with
   * ClassCastException.
   */
  @NonNull
  public final SquaredImageView imageBig;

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

  /**
   * Private; only bind calls it, after every lookup has returned a non-null view.
   */
  private SubPhoto3Binding(@NonNull RelativeLayout rootView,
      @NonNull SquaredImageView imageBig, @NonNull SquaredImageView imageLeft,
      @NonNull SquaredImageView imageRight, @NonNull LinearLayout layBig,
      @NonNull LinearLayout layLeft, @NonNull LinearLayout layRight) {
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
  public static SubPhoto3Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubPhoto3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's root, not parent; attaching happens
    // through addView below when attachToParent is true.
    View root = inflater.inflate(R.layout.sub_photo_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubPhoto3Binding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; it survives the break so the throw can name the view
    // that was missing.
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

      return new SubPhoto3Binding((RelativeLayout) rootView, imageBig, imageLeft, imageRight, layBig,
          layLeft, layRight);
    }
    // If lay_left is the first missing view, getResourceName gives its package:type/name, and the
    // NullPointerException message ends with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
