/*
 * Binds view_post_colored_content, whose root is a PercentFrameLayout from the androidx percent
 * layout library. The binding holds four children: a background ImageView, body and title
 * TextViews, and a banner kept as a plain View. Both inflate overloads end in bind, which looks
 * the children up in order and throws on the first missing one. A returned binding therefore holds
 * all four.
 */
package com.calvedex.baby_ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentFrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvedex.baby_ru.R;

public final class ViewPostColoredContentBinding implements ViewBinding {
  @NonNull
  private final PercentFrameLayout rootView;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvTitle;

  /**
   * Held as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View vBanner;

  private ViewPostColoredContentBinding(@NonNull PercentFrameLayout rootView,
      @NonNull ImageView ivBackground, @NonNull TextView tvBody, @NonNull TextView tvTitle,
      @NonNull View vBanner) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.tvBody = tvBody;
    this.tvTitle = tvTitle;
    this.vBanner = vBanner;
  }

  @Override
  @NonNull
  public PercentFrameLayout getRoot() {
    // Typed as PercentFrameLayout, so callers get the concrete root class without casting.
    return rootView;
  }

  @NonNull
  public static ViewPostColoredContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPostColoredContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps root as the PercentFrameLayout itself; attaching happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_post_colored_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPostColoredContentBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run ivBackground, tvBody, tvTitle, vBanner. A layout missing both tvBody and vBanner
    // reports tvBody, since the break happens before vBanner is tried.
    missingId: {
      id = R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.tvBody;
      TextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vBanner;
      View vBanner = ViewBindings.findChildViewById(rootView, id);
      if (vBanner == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a PercentFrameLayout.
      return new ViewPostColoredContentBinding((PercentFrameLayout) rootView, ivBackground, tvBody,
          tvTitle, vBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
