/*
 * Captures a post and the view model, so that picking sharing in the sharing-only menu calls
 * shareUnAuthPost on that same post.
 */
package com.calvedex.baby_ru.view_model;

import com.calvedex.baby_ru.model.PostObject;
import com.calvedex.baby_ru.util.Alerts;

final class LiveBroadcastViewModel$$Lambda$7 implements Alerts.OnlySharingMenuDialogSelectCallback {
  private final LiveBroadcastViewModel viewModel;
  private final PostObject post;

  /**
   * The post is fixed at creation. A menu opened for one post can therefore only share that post,
   * even if the view model's list changes meanwhile.
   */
  private LiveBroadcastViewModel$$Lambda$7(LiveBroadcastViewModel viewModel, PostObject post) {
    this.viewModel = viewModel;
    this.post = post;
  }

  private static Alerts.OnlySharingMenuDialogSelectCallback get$Lambda(LiveBroadcastViewModel viewModel, PostObject post) {
    return new LiveBroadcastViewModel$$Lambda$7(viewModel, post);
  }

  public static Alerts.OnlySharingMenuDialogSelectCallback lambdaFactory$(LiveBroadcastViewModel viewModel, PostObject post) {
    return new LiveBroadcastViewModel$$Lambda$7(viewModel, post);
  }

  @Override
  public void onSharing() {
    viewModel.shareUnAuthPost(post);
  }
}
