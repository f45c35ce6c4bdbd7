/*
 * Gives typed access to the view tree of layout view_banner_webview: a PercentFrameLayout root, an
 * ImageView and a WebView. Creation always runs through bind, either directly or after one of the
 * inflate overloads, and bind returns an instance only after both children have been found under
 * the root.
 */
package com.calvedex.baby_ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentFrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvedex.baby_ru.R;

public final class ViewBannerWebviewBinding implements ViewBinding {
  @NonNull
  private final PercentFrameLayout rootView;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final WebView wvBanner;

  /**
   * Private constructor; bind calls it only after both lookups succeeded, so neither field is ever
   * null.
   */
  private ViewBannerWebviewBinding(@NonNull PercentFrameLayout rootView, @NonNull ImageView ivAudio,
      @NonNull WebView wvBanner) {
    this.rootView = rootView;
    this.ivAudio = ivAudio;
    this.wvBanner = wvBanner;
  }

  @Override
  @NonNull
  public PercentFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBannerWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // own layout attributes are not applied and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBannerWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_banner_webview, parent, false);
    // A true attachToParent needs a non-null parent, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBannerWebviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivAudio;
      ImageView ivAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivAudio == null) {
        break missingId;
      }

      id = R.id.wvBanner;
      WebView wvBanner = ViewBindings.findChildViewById(rootView, id);
      if (wvBanner == null) {
        break missingId;
      }

      return new ViewBannerWebviewBinding((PercentFrameLayout) rootView, ivAudio, wvBanner);
    }
    // Turns the recorded id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
