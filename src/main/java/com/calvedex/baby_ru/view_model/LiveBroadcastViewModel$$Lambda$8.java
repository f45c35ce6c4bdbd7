package com.calvedex.baby_ru.view_model;

import com.calvedex.baby_ru.model.PostObject;
import com.calvedex.baby_ru.util.DialogUtils;

/**
 * Confirmation callback bound to one post. The answer goes to deletePost unchanged, so deletePost
 * is called on decline too, with false.
 */
final class LiveBroadcastViewModel$$Lambda$8 implements DialogUtils.ConfirmCallback {
  private final LiveBroadcastViewModel arg$1;
  private final PostObject arg$2;

  private LiveBroadcastViewModel$$Lambda$8(LiveBroadcastViewModel arg$1, PostObject arg$2) {
    this.arg$1 = arg$1;
    this.arg$2 = arg$2;
  }

  private static DialogUtils.ConfirmCallback get$Lambda(LiveBroadcastViewModel arg$1, PostObject arg$2) {
    return new LiveBroadcastViewModel$$Lambda$8(arg$1, arg$2);
  }

  public static DialogUtils.ConfirmCallback lambdaFactory$(LiveBroadcastViewModel arg$1, PostObject arg$2) {
    return new LiveBroadcastViewModel$$Lambda$8(arg$1, arg$2);
  }

  @Override
  public void onConfirm(boolean result) {
    arg$1.deletePost(arg$2, result);
  }
}
