package com.calvedex.baby_ru.view_model;

import android.view.View;

/**
 * Click listener that hands the clicked view to onRootClicked on the held view model; it adds no
 * checks of its own.
 */
final class LiveBroadcastViewModel$$Lambda$2 implements View.OnClickListener {
  private final LiveBroadcastViewModel arg$1;

  private LiveBroadcastViewModel$$Lambda$2(LiveBroadcastViewModel arg$1) {
    this.arg$1 = arg$1;
  }

  private static View.OnClickListener get$Lambda(LiveBroadcastViewModel arg$1) {
    return new LiveBroadcastViewModel$$Lambda$2(arg$1);
  }

  public static View.OnClickListener lambdaFactory$(LiveBroadcastViewModel arg$1) {
    return new LiveBroadcastViewModel$$Lambda$2(arg$1);
  }

  @Override
  public void onClick(View v) {
    arg$1.onRootClicked(v);
  }
}
