/*
 * Binds one PostObject to the view model for the post-owner menu. When the dialog reports the
 * chosen option, the five flags and the captured post go to showMyPostActions.
 */
package com.calvedex.baby_ru.view_model;

import com.calvedex.baby_ru.model.PostObject;
import com.calvedex.baby_ru.util.Alerts;

final class LiveBroadcastViewModel$$Lambda$6 implements Alerts.PostIsMineMenuDialogSelectCallback {
  private final LiveBroadcastViewModel viewModel;
  private final PostObject post;

  private LiveBroadcastViewModel$$Lambda$6(LiveBroadcastViewModel viewModel, PostObject post) {
    this.viewModel = viewModel;
    this.post = post;
  }

  private static Alerts.PostIsMineMenuDialogSelectCallback get$Lambda(LiveBroadcastViewModel viewModel, PostObject post) {
    return new LiveBroadcastViewModel$$Lambda$6(viewModel, post);
  }

  public static Alerts.PostIsMineMenuDialogSelectCallback lambdaFactory$(LiveBroadcastViewModel viewModel, PostObject post) {
    return new LiveBroadcastViewModel$$Lambda$6(viewModel, post);
  }

  @Override
  public void onResult(boolean edit, boolean delete, boolean sharing, boolean get_code, boolean edit_in_web) {
    viewModel.showMyPostActions(post, edit, delete, sharing, get_code, edit_in_web);
  }
}
