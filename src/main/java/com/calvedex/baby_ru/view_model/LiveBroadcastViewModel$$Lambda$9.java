package com.calvedex.baby_ru.view_model;

import android.content.DialogInterface;

import com.calvedex.baby_ru.adapters.ShareIntentListAdapter;
import com.calvedex.baby_ru.model.PostObject;

/**
 * Dialog click listener holding the share adapter and the post; it passes both to showShareDialog
 * with the dialog and the clicked value.
 */
final class LiveBroadcastViewModel$$Lambda$9 implements DialogInterface.OnClickListener {
  private final LiveBroadcastViewModel arg$1;
  private final ShareIntentListAdapter arg$2;
  private final PostObject arg$3;

  private LiveBroadcastViewModel$$Lambda$9(LiveBroadcastViewModel arg$1, ShareIntentListAdapter arg$2, PostObject arg$3) {
    this.arg$1 = arg$1;
    this.arg$2 = arg$2;
    this.arg$3 = arg$3;
  }

  private static DialogInterface.OnClickListener get$Lambda(LiveBroadcastViewModel arg$1, ShareIntentListAdapter arg$2, PostObject arg$3) {
    return new LiveBroadcastViewModel$$Lambda$9(arg$1, arg$2, arg$3);
  }

  public static DialogInterface.OnClickListener lambdaFactory$(LiveBroadcastViewModel arg$1, ShareIntentListAdapter arg$2, PostObject arg$3) {
    return new LiveBroadcastViewModel$$Lambda$9(arg$1, arg$2, arg$3);
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int i) {
    arg$1.showShareDialog(arg$2, arg$3, dialogInterface, i);
  }
}
