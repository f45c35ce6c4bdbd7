package com.calvedex.baby_ru.view_model;


/**
 * Runnable that clears focus from the outer view model's search view when run.
 */
final class LiveBroadcastViewModel$3$$Lambda$1 implements Runnable {
  private final LiveBroadcastViewModel$3 arg$1;

  private LiveBroadcastViewModel$3$$Lambda$1(LiveBroadcastViewModel$3 arg$1) {
    this.arg$1 = arg$1;
  }

  private static Runnable get$Lambda(LiveBroadcastViewModel$3 arg$1) {
    return new LiveBroadcastViewModel$3$$Lambda$1(arg$1);
  }

  public static Runnable lambdaFactory$(LiveBroadcastViewModel$3 arg$1) {
    return new LiveBroadcastViewModel$3$$Lambda$1(arg$1);
  }

  @Override
  public void run() {
    arg$1.clearSearchFocus();
  }
}
