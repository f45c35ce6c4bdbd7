/*
 * A Runnable that calls LiveBroadcastViewModel.reloadOnEvent when run. Its only state is the view
 * model captured at creation, so it can be posted or stored freely.
 */
package com.calvedex.baby_ru.view_model;

final class LiveBroadcastViewModel$$Lambda$5 implements Runnable {
  private final LiveBroadcastViewModel viewModel;

  private LiveBroadcastViewModel$$Lambda$5(LiveBroadcastViewModel viewModel) {
    this.viewModel = viewModel;
  }

  private static Runnable get$Lambda(LiveBroadcastViewModel viewModel) {
    return new LiveBroadcastViewModel$$Lambda$5(viewModel);
  }

  public static Runnable lambdaFactory$(LiveBroadcastViewModel viewModel) {
    return new LiveBroadcastViewModel$$Lambda$5(viewModel);
  }

  @Override
  public void run() {
    viewModel.reloadOnEvent();
  }
}
