/*
 * Bridges SimpleTextAdapter's text-item callback to LiveBroadcastViewModel.onTopSearchKeyClicked,
 * so tapping an item passes that item's text to the view model.
 */
package com.calvedex.baby_ru.view_model;

import com.calvedex.baby_ru.adapters.SimpleTextAdapter;

final class LiveBroadcastViewModel$$Lambda$3 implements SimpleTextAdapter.OnTextItemCallback {
  private final LiveBroadcastViewModel viewModel;

  private LiveBroadcastViewModel$$Lambda$3(LiveBroadcastViewModel viewModel) {
    this.viewModel = viewModel;
  }

  private static SimpleTextAdapter.OnTextItemCallback get$Lambda(LiveBroadcastViewModel viewModel) {
    return new LiveBroadcastViewModel$$Lambda$3(viewModel);
  }

  public static SimpleTextAdapter.OnTextItemCallback lambdaFactory$(LiveBroadcastViewModel viewModel) {
    return new LiveBroadcastViewModel$$Lambda$3(viewModel);
  }

  @Override
  public void onTextItemClicked(String text) {
    // The text is passed exactly as the adapter supplies it, with no null or empty check here.
    viewModel.onTopSearchKeyClicked(text);
  }
}
