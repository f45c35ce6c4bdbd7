package com.calvedex.baby_ru.view_model;

import com.calvedex.baby_ru.model.PostObject;
import com.calvedex.baby_ru.util.Alerts;

/**
 * Sharing-only menu callback bound at creation to one post, so onSharing always shares that post
 * through shareUnAuthPost, whatever the screen shows later.
 */
final class LiveBroadcastViewModel$$Lambda$7 implements Alerts.OnlySharingMenuDialogSelectCallback {
  private final LiveBroadcastViewModel arg$1;
  private final PostObject arg$2;

  private LiveBroadcastViewModel$$Lambda$7(LiveBroadcastViewModel arg$1, PostObject arg$2) {
    this.arg$1 = arg$1;
    this.arg$2 = arg$2;
  }

  private static Alerts.OnlySharingMenuDialogSelectCallback get$Lambda(LiveBroadcastViewModel arg$1, PostObject arg$2) {
    return new LiveBroadcastViewModel$$Lambda$7(arg$1, arg$2);
  }

  public static Alerts.OnlySharingMenuDialogSelectCallback lambdaFactory$(LiveBroadcastViewModel arg$1, PostObject arg$2) {
    return new LiveBroadcastViewModel$$Lambda$7(arg$1, arg$2);
  }

  @Override
  public void onSharing() {
    arg$1.shareUnAuthPost(arg$2);
  }
}
