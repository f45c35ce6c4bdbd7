package com.calvedex.baby_ru.view_model;

import com.calvedex.baby_ru.model.PostObject;
import com.calvedex.baby_ru.util.Alerts;

/**
 * Menu callback for the user's own post, bound at creation to that post and passed on to
 * showMyPostActions.
 */
final class LiveBroadcastViewModel$$Lambda$6 implements Alerts.PostIsMineMenuDialogSelectCallback {
  private final LiveBroadcastViewModel arg$1;
  private final PostObject arg$2;

  private LiveBroadcastViewModel$$Lambda$6(LiveBroadcastViewModel arg$1, PostObject arg$2) {
    this.arg$1 = arg$1;
    this.arg$2 = arg$2;
  }

  private static Alerts.PostIsMineMenuDialogSelectCallback get$Lambda(LiveBroadcastViewModel arg$1, PostObject arg$2) {
    return new LiveBroadcastViewModel$$Lambda$6(arg$1, arg$2);
  }

  public static Alerts.PostIsMineMenuDialogSelectCallback lambdaFactory$(LiveBroadcastViewModel arg$1, PostObject arg$2) {
    return new LiveBroadcastViewModel$$Lambda$6(arg$1, arg$2);
  }

  @Override
  public void onResult(boolean edit, boolean delete, boolean sharing, boolean get_code, boolean edit_in_web) {
    arg$1.showMyPostActions(arg$2, edit, delete, sharing, get_code, edit_in_web);
  }
}
