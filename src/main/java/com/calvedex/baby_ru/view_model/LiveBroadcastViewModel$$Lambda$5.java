package com.calvedex.baby_ru.view_model;

/**
 * Runnable that calls reloadOnEvent on the held view model; every run makes one call, with no
 * de-duplication.
 */
final class LiveBroadcastViewModel$$Lambda$5 implements Runnable {
  private final LiveBroadcastViewModel arg$1;

  private LiveBroadcastViewModel$$Lambda$5(LiveBroadcastViewModel arg$1) {
    this.arg$1 = arg$1;
  }

  private static Runnable get$Lambda(LiveBroadcastViewModel arg$1) {
    return new LiveBroadcastViewModel$$Lambda$5(arg$1);
  }

  public static Runnable lambdaFactory$(LiveBroadcastViewModel arg$1) {
    return new LiveBroadcastViewModel$$Lambda$5(arg$1);
  }

  @Override
  public void run() {
    arg$1.reloadOnEvent();
  }
}
