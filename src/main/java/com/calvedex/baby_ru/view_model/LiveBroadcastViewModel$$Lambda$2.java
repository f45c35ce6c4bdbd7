/*
 * Forwards clicks to LiveBroadcastViewModel.onRootClicked and passes the clicked View through
 * unchanged. The view model stays referenced for as long as this listener is.
 */
package com.calvedex.baby_ru.view_model;

import android.view.View;

final class LiveBroadcastViewModel$$Lambda$2 implements View.OnClickListener {
  private final LiveBroadcastViewModel viewModel;

  private LiveBroadcastViewModel$$Lambda$2(LiveBroadcastViewModel viewModel) {
    this.viewModel = viewModel;
  }

  private static View.OnClickListener get$Lambda(LiveBroadcastViewModel viewModel) {
    return new LiveBroadcastViewModel$$Lambda$2(viewModel);
  }

  public static View.OnClickListener lambdaFactory$(LiveBroadcastViewModel viewModel) {
    return new LiveBroadcastViewModel$$Lambda$2(viewModel);
  }

  @Override
  public void onClick(View v) {
    viewModel.onRootClicked(v);
  }
}
