package com.calvedex.baby_ru.view_model;

import com.calvedex.baby_ru.model.SearchOrder;
import com.calvedex.baby_ru.util.SearchOrderHelper;


/**
 * Forwards a sort order chosen in SearchOrderHelper to applySearchOrder on the held view model,
 * which stays referenced as long as this listener does.
 */
final class LiveBroadcastViewModel$$Lambda$1 implements SearchOrderHelper.SearchOrderSelectedListener {
  private final LiveBroadcastViewModel arg$1;

  private LiveBroadcastViewModel$$Lambda$1(LiveBroadcastViewModel arg$1) {
    this.arg$1 = arg$1;
  }

  private static SearchOrderHelper.SearchOrderSelectedListener get$Lambda(LiveBroadcastViewModel arg$1) {
    return new LiveBroadcastViewModel$$Lambda$1(arg$1);
  }

  public static SearchOrderHelper.SearchOrderSelectedListener lambdaFactory$(LiveBroadcastViewModel arg$1) {
    return new LiveBroadcastViewModel$$Lambda$1(arg$1);
  }

  @Override
  public void onSearchOrderSelected(SearchOrder searchOrder) {
    arg$1.applySearchOrder(searchOrder);
  }
}
