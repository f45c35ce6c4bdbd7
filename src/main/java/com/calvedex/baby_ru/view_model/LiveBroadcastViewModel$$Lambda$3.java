package com.calvedex.baby_ru.view_model;

import com.calvedex.baby_ru.adapters.SimpleTextAdapter;

/**
 * Passes the text of a tapped SimpleTextAdapter item to onTopSearchKeyClicked, so a tap on a top
 * search key reaches the view model.
 */
final class LiveBroadcastViewModel$$Lambda$3 implements SimpleTextAdapter.OnTextItemCallback {
  private final LiveBroadcastViewModel arg$1;

  private LiveBroadcastViewModel$$Lambda$3(LiveBroadcastViewModel arg$1) {
    this.arg$1 = arg$1;
  }

  private static SimpleTextAdapter.OnTextItemCallback get$Lambda(LiveBroadcastViewModel arg$1) {
    return new LiveBroadcastViewModel$$Lambda$3(arg$1);
  }

  public static SimpleTextAdapter.OnTextItemCallback lambdaFactory$(LiveBroadcastViewModel arg$1) {
    return new LiveBroadcastViewModel$$Lambda$3(arg$1);
  }

  @Override
  public void onTextItemClicked(String text) {
    arg$1.onTopSearchKeyClicked(text);
  }
}
