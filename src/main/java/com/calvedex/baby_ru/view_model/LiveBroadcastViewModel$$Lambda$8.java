/*
 * Links a delete-confirmation dialog to one post. The dialog's boolean answer is forwarded
 * together with that post to deletePost.
 */
package com.calvedex.baby_ru.view_model;

import com.calvedex.baby_ru.model.PostObject;
import com.calvedex.baby_ru.util.DialogUtils;

final class LiveBroadcastViewModel$$Lambda$8 implements DialogUtils.ConfirmCallback {
  private final LiveBroadcastViewModel viewModel;
  private final PostObject post;

  private LiveBroadcastViewModel$$Lambda$8(LiveBroadcastViewModel viewModel, PostObject post) {
    this.viewModel = viewModel;
    this.post = post;
  }

  private static DialogUtils.ConfirmCallback get$Lambda(LiveBroadcastViewModel viewModel, PostObject post) {
    return new LiveBroadcastViewModel$$Lambda$8(viewModel, post);
  }

  public static DialogUtils.ConfirmCallback lambdaFactory$(LiveBroadcastViewModel viewModel, PostObject post) {
    return new LiveBroadcastViewModel$$Lambda$8(viewModel, post);
  }

  @Override
  public void onConfirm(boolean result) {
    // Both answers, including false, are forwarded, so deletePost itself decides what a refusal
    // means.
    viewModel.deletePost(post, result);
  }
}
