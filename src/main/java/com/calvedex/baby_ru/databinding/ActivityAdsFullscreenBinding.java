/*
 * Holds typed references to the views of the fullscreen ad layout: two buttons, close and image
 * views, a progress bar, an inner RelativeLayout, a skip-timer text and a VideoPlayer. The inflate
 * overloads create the layout and pass its root to bind. bind looks each view up in a fixed order
 * and either returns a binding with every field set or throws, naming the first absent id.
 */
package com.calvedex.baby_ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.view.utils.VideoPlayer;

/**
 * @noinspection ALL
 */
public final class ActivityAdsFullscreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnLearnMore;

  @NonNull
  public final AppCompatButton btnMute;

  @NonNull
  public final ImageView ivAdsImage;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ProgressBar pbAdsContentLoad;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvAdsSkipTimer;

  /**
   * VideoPlayer is a class of this app, so the view at vv_ads_video must be that type or a
   * subclass, or the assignment from the generic lookup in bind throws ClassCastException.
   */
  @NonNull
  public final VideoPlayer vvAdsVideo;

  private ActivityAdsFullscreenBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnLearnMore, @NonNull AppCompatButton btnMute,
      @NonNull ImageView ivAdsImage, @NonNull ImageView ivClose,
      @NonNull ProgressBar pbAdsContentLoad, @NonNull RelativeLayout rlContent,
      @NonNull TextView tvAdsSkipTimer, @NonNull VideoPlayer vvAdsVideo) {
    this.rootView = rootView;
    this.btnLearnMore = btnLearnMore;
    this.btnMute = btnMute;
    this.ivAdsImage = ivAdsImage;
    this.ivClose = ivClose;
    this.pbAdsContentLoad = pbAdsContentLoad;
    this.rlContent = rlContent;
    this.tvAdsSkipTimer = tvAdsSkipTimer;
    this.vvAdsVideo = vvAdsVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdsFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root stands alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdsFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the inflater here. The actual attach is the addView call below, and
    // bind still runs on that same root afterwards.
    View root = inflater.inflate(R.layout.activity_ads_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdsFullscreenBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order, and each one sets id first. The first null jumps out of the
      // labelled block with id still holding that view's id; for example, a missing btn_mute stops
      // the search before iv_ads_image is looked up.
      id = R.id.btn_learn_more;
      AppCompatButton btnLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnLearnMore == null) {
        break missingId;
      }

      id = R.id.btn_mute;
      AppCompatButton btnMute = ViewBindings.findChildViewById(rootView, id);
      if (btnMute == null) {
        break missingId;
      }

      id = R.id.iv_ads_image;
      ImageView ivAdsImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAdsImage == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.pb_ads_content_load;
      ProgressBar pbAdsContentLoad = ViewBindings.findChildViewById(rootView, id);
      if (pbAdsContentLoad == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tv_ads_skip_timer;
      TextView tvAdsSkipTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvAdsSkipTimer == null) {
        break missingId;
      }

      id = R.id.vv_ads_video;
      VideoPlayer vvAdsVideo = ViewBindings.findChildViewById(rootView, id);
      if (vvAdsVideo == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null, which is why every field can be
      // marked @NonNull.
      return new ActivityAdsFullscreenBinding((RelativeLayout) rootView, btnLearnMore, btnMute,
          ivAdsImage, ivClose, pbAdsContentLoad, rlContent, tvAdsSkipTimer, vvAdsVideo);
    }
    // Reached only through a break, so id always holds a real layout id here and getResourceName
    // can resolve it for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
