/*
 * A Runnable that asks the search-bar expand listener to clear the search view's focus. The
 * listener posts it to the search view's queue rather than clearing focus immediately.
 */
package com.calvedex.baby_ru.view_model;


final class LiveBroadcastViewModel$3$$Lambda$1 implements Runnable {
  private final LiveBroadcastViewModel$3 expandListener;

  private LiveBroadcastViewModel$3$$Lambda$1(LiveBroadcastViewModel$3 expandListener) {
    this.expandListener = expandListener;
  }

  private static Runnable get$Lambda(LiveBroadcastViewModel$3 expandListener) {
    return new LiveBroadcastViewModel$3$$Lambda$1(expandListener);
  }

  public static Runnable lambdaFactory$(LiveBroadcastViewModel$3 expandListener) {
    return new LiveBroadcastViewModel$3$$Lambda$1(expandListener);
  }

  @Override
  public void run() {
    expandListener.clearSearchFocus();
  }
}
