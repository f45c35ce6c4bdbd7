/*
 * Binds the splash layout, a RelativeLayout root holding one required ImageView, which bind finds
 * by id before the private constructor stores both.
 */
package com.calvedex.baby_ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvedex.baby_ru.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageWelcomeInfo;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageWelcomeInfo) {
    this.rootView = rootView;
    this.imageWelcomeInfo = imageWelcomeInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Only one lookup here, so id can only ever name image_welcome_info when the block is left.
      id = R.id.image_welcome_info;
      ImageView imageWelcomeInfo = ViewBindings.findChildViewById(rootView, id);
      if (imageWelcomeInfo == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout.
      return new ActivitySplashBinding((RelativeLayout) rootView, imageWelcomeInfo);
    }
    // A miss becomes a NullPointerException carrying the view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
