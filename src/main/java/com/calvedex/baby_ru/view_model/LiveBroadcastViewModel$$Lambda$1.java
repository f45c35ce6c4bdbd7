/*
 * Adapts a LiveBroadcastViewModel to SearchOrderHelper's selection listener, so a SearchOrder
 * chosen through the helper goes straight to the view model's applySearchOrder.
 */
package com.calvedex.baby_ru.view_model;

import com.calvedex.baby_ru.model.SearchOrder;
import com.calvedex.baby_ru.util.SearchOrderHelper;


final class LiveBroadcastViewModel$$Lambda$1 implements SearchOrderHelper.SearchOrderSelectedListener {
  private final LiveBroadcastViewModel viewModel;

  private LiveBroadcastViewModel$$Lambda$1(LiveBroadcastViewModel viewModel) {
    this.viewModel = viewModel;
  }

  private static SearchOrderHelper.SearchOrderSelectedListener get$Lambda(LiveBroadcastViewModel viewModel) {
    return new LiveBroadcastViewModel$$Lambda$1(viewModel);
  }

  /**
   * Each call builds a new listener bound to the given view model, so two calls never return the
   * same instance.
   */
  public static SearchOrderHelper.SearchOrderSelectedListener lambdaFactory$(LiveBroadcastViewModel viewModel) {
    return new LiveBroadcastViewModel$$Lambda$1(viewModel);
  }

  @Override
  public void onSearchOrderSelected(SearchOrder searchOrder) {
    viewModel.applySearchOrder(searchOrder);
  }
}
