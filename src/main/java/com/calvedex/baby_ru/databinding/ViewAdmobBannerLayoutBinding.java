/*
 * Binds the view_admob_banner_layout layout, a FrameLayout root with a FrameLayout flBanner and an
 * ImageView vBannerPlaceholder, to typed fields. inflate builds the tree and defers to bind. bind
 * resolves flBanner before vBannerPlaceholder and stops at the first id it cannot find. No banner
 * content is loaded here; the binding only hands callers the two views.
 */
package com.calvedex.baby_ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvedex.baby_ru.R;

public final class ViewAdmobBannerLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * flBanner is a child FrameLayout found by id, distinct from the FrameLayout returned by getRoot
   * even though both have the same type.
   */
  @NonNull
  public final FrameLayout flBanner;

  @NonNull
  public final ImageView vBannerPlaceholder;

  private ViewAdmobBannerLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flBanner, @NonNull ImageView vBannerPlaceholder) {
    this.rootView = rootView;
    this.flBanner = flBanner;
    this.vBannerPlaceholder = vBannerPlaceholder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAdmobBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAdmobBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent only when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_admob_banner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAdmobBannerLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // If flBanner is missing, vBannerPlaceholder is never looked up, so a layout missing both
      // reports only flBanner.
      id = R.id.flBanner;
      FrameLayout flBanner = ViewBindings.findChildViewById(rootView, id);
      if (flBanner == null) {
        break missingId;
      }

      id = R.id.vBannerPlaceholder;
      ImageView vBannerPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (vBannerPlaceholder == null) {
        break missingId;
      }

      return new ViewAdmobBannerLayoutBinding((FrameLayout) rootView, flBanner, vBannerPlaceholder);
    }
    // getResourceName turns the id into a package:type/entry string for the exception message, for
    // example com.calvedex.baby_ru:id/flBanner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
