/*
 * Binds view_post_header, a LinearLayout root with an included header layout and an ImageView with
 * id image_more. The header is wrapped in its own ViewAvatarDescriptionHorizontalBinding, built by
 * that class's bind, so callers reach the header's children through the nested binding. Both
 * inflate overloads end in this class's bind, which resolves the header before image_more and
 * throws NullPointerException naming the first missing id.
 */
package com.calvedex.baby_ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvedex.baby_ru.R;

public final class ViewPostHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding for the included header rather than the header's root view.
   */
  @NonNull
  public final ViewAvatarDescriptionHorizontalBinding header;

  @NonNull
  public final ImageView imageMore;

  private ViewPostHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ViewAvatarDescriptionHorizontalBinding header, @NonNull ImageView imageMore) {
    this.rootView = rootView;
    this.header = header;
    this.imageMore = imageMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPostHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPostHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps root as the inflated LinearLayout; the explicit addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_post_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPostHeaderBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.header;
      // Looked up as a plain View because it is handed whole to the nested binding's bind below.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Runs before image_more is looked up. Whatever this call throws propagates directly,
      // without passing through the id report at the end of this method.
      ViewAvatarDescriptionHorizontalBinding binding_header = ViewAvatarDescriptionHorizontalBinding.bind(header);

      id = R.id.image_more;
      ImageView imageMore = ViewBindings.findChildViewById(rootView, id);
      if (imageMore == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ViewPostHeaderBinding((LinearLayout) rootView, binding_header, imageMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
