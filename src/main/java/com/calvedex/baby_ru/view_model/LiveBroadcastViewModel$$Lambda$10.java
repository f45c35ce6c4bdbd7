/*
 * Wraps LiveBroadcastViewModel.finishHideSortOrder in a Runnable that can be handed to any API
 * taking one. The view model stays referenced until the Runnable is dropped.
 */
package com.calvedex.baby_ru.view_model;

final class LiveBroadcastViewModel$$Lambda$10 implements Runnable {
  private final LiveBroadcastViewModel viewModel;

  private LiveBroadcastViewModel$$Lambda$10(LiveBroadcastViewModel viewModel) {
    this.viewModel = viewModel;
  }

  private static Runnable get$Lambda(LiveBroadcastViewModel viewModel) {
    return new LiveBroadcastViewModel$$Lambda$10(viewModel);
  }

  public static Runnable lambdaFactory$(LiveBroadcastViewModel viewModel) {
    return new LiveBroadcastViewModel$$Lambda$10(viewModel);
  }

  @Override
  public void run() {
    viewModel.finishHideSortOrder();
  }
}
