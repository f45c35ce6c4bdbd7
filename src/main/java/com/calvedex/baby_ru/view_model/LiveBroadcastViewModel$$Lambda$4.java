/*
 * A Runnable that calls LiveBroadcastViewModel.refreshOnEvent on whatever thread runs it. It holds
 * no state besides the view model captured when it was created.
 */
package com.calvedex.baby_ru.view_model;

final class LiveBroadcastViewModel$$Lambda$4 implements Runnable {
  private final LiveBroadcastViewModel viewModel;

  private LiveBroadcastViewModel$$Lambda$4(LiveBroadcastViewModel viewModel) {
    this.viewModel = viewModel;
  }

  private static Runnable get$Lambda(LiveBroadcastViewModel viewModel) {
    return new LiveBroadcastViewModel$$Lambda$4(viewModel);
  }

  public static Runnable lambdaFactory$(LiveBroadcastViewModel viewModel) {
    return new LiveBroadcastViewModel$$Lambda$4(viewModel);
  }

  @Override
  public void run() {
    viewModel.refreshOnEvent();
  }
}
