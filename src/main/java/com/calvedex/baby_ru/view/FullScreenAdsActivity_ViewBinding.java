/*
 * Fills a FullScreenAdsActivity's fields with its skip-timer text, close and image views,
 * VideoPlayer, learn-more and mute buttons and a loading progress bar, searching from the window's
 * decor view when no root is given. Only fields are bound and no listeners are attached, so unbind
 * just nulls them, and a second unbind throws.
 */
package com.calvedex.baby_ru.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.view.utils.VideoPlayer;

public class FullScreenAdsActivity_ViewBinding implements Unbinder {
  private FullScreenAdsActivity target;

  public FullScreenAdsActivity_ViewBinding(FullScreenAdsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FullScreenAdsActivity_ViewBinding(FullScreenAdsActivity target, View source) {
    this.target = target;

    target.tvAdsSkipTimer = Utils.findRequiredViewAsType(source, R.id.tv_ads_skip_timer, "field 'tvAdsSkipTimer'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.ivAdsImage = Utils.findRequiredViewAsType(source, R.id.iv_ads_image, "field 'ivAdsImage'", ImageView.class);
    // The video view must be the app's VideoPlayer class or a subclass of it for the cast to pass.
    target.vvAdsVideo = Utils.findRequiredViewAsType(source, R.id.vv_ads_video, "field 'vvAdsVideo'", VideoPlayer.class);
    target.btnLearnMore = Utils.findRequiredViewAsType(source, R.id.btn_learn_more, "field 'btnLearnMore'", Button.class);
    target.btnMute = Utils.findRequiredViewAsType(source, R.id.btn_mute, "field 'btnMute'", Button.class);
    target.pbAdsContentLoad = Utils.findRequiredViewAsType(source, R.id.pb_ads_content_load, "field 'pbAdsContentLoad'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    FullScreenAdsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, so the null check above catches a repeated call.
    this.target = null;

    target.tvAdsSkipTimer = null;
    target.ivClose = null;
    target.ivAdsImage = null;
    target.vvAdsVideo = null;
    target.btnLearnMore = null;
    target.btnMute = null;
    target.pbAdsContentLoad = null;
  }
}
