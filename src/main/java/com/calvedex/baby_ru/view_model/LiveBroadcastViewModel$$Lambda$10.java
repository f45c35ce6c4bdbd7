package com.calvedex.baby_ru.view_model;

/**
 * Runnable that calls finishHideSortOrder on the held view model each time it runs, so the call
 * can be posted for later.
 */
final class LiveBroadcastViewModel$$Lambda$10 implements Runnable {
  private final LiveBroadcastViewModel arg$1;

  private LiveBroadcastViewModel$$Lambda$10(LiveBroadcastViewModel arg$1) {
    this.arg$1 = arg$1;
  }

  private static Runnable get$Lambda(LiveBroadcastViewModel arg$1) {
    return new LiveBroadcastViewModel$$Lambda$10(arg$1);
  }

  public static Runnable lambdaFactory$(LiveBroadcastViewModel arg$1) {
    return new LiveBroadcastViewModel$$Lambda$10(arg$1);
  }

  @Override
  public void run() {
    arg$1.finishHideSortOrder();
  }
}
