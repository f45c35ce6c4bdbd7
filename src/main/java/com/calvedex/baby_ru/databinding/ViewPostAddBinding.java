/*
 * Binds view_post_add, a LinearLayout root with four views found by id: a FrameLayout
 * flPostAddImage, two ImageViews img_send and ivPostAddAvatar, and a LinearLayout llPostAdd.
 * Either inflate overload builds the layout and calls bind, or bind is given a root inflated
 * elsewhere. bind resolves the ids in a fixed order and stops at the first one missing, so a
 * returned binding has all four fields set.
 */
package com.calvedex.baby_ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvedex.baby_ru.R;

public final class ViewPostAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flPostAddImage;

  @NonNull
  public final ImageView imgSend;

  @NonNull
  public final ImageView ivPostAddAvatar;

  @NonNull
  public final LinearLayout llPostAdd;

  /**
   * Private so that a binding is made only after bind has found every view.
   */
  private ViewPostAddBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flPostAddImage,
      @NonNull ImageView imgSend, @NonNull ImageView ivPostAddAvatar,
      @NonNull LinearLayout llPostAdd) {
    this.rootView = rootView;
    this.flPostAddImage = flPostAddImage;
    this.imgSend = imgSend;
    this.ivPostAddAvatar = ivPostAddAvatar;
    this.llPostAdd = llPostAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPostAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPostAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so root stays the inflated LinearLayout; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.view_post_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPostAddBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // The order of the four lookups decides which id is reported. If flPostAddImage is found but
    // img_send is not, id holds img_send when the break leaves this block.
    missingId: {
      id = R.id.flPostAddImage;
      FrameLayout flPostAddImage = ViewBindings.findChildViewById(rootView, id);
      if (flPostAddImage == null) {
        break missingId;
      }

      id = R.id.img_send;
      ImageView imgSend = ViewBindings.findChildViewById(rootView, id);
      if (imgSend == null) {
        break missingId;
      }

      id = R.id.ivPostAddAvatar;
      ImageView ivPostAddAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivPostAddAvatar == null) {
        break missingId;
      }

      id = R.id.llPostAdd;
      // Typed as LinearLayout by its declared variable; a view of another class under llPostAdd
      // fails with ClassCastException here.
      LinearLayout llPostAdd = ViewBindings.findChildViewById(rootView, id);
      if (llPostAdd == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ViewPostAddBinding((LinearLayout) rootView, flPostAddImage, imgSend, ivPostAddAvatar,
          llPostAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
