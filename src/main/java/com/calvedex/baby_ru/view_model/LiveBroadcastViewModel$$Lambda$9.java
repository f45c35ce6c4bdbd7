/*
 * Click handler for a dialog of share targets. It keeps the adapter that fills the list and the
 * post being shared, and on a click hands both to showShareDialog along with the dialog and the
 * clicked position.
 */
package com.calvedex.baby_ru.view_model;

import android.content.DialogInterface;

import com.calvedex.baby_ru.adapters.ShareIntentListAdapter;
import com.calvedex.baby_ru.model.PostObject;

final class LiveBroadcastViewModel$$Lambda$9 implements DialogInterface.OnClickListener {
  private final LiveBroadcastViewModel viewModel;
  private final ShareIntentListAdapter adapter;
  private final PostObject post;

  private LiveBroadcastViewModel$$Lambda$9(LiveBroadcastViewModel viewModel, ShareIntentListAdapter adapter, PostObject post) {
    this.viewModel = viewModel;
    this.adapter = adapter;
    this.post = post;
  }

  private static DialogInterface.OnClickListener get$Lambda(LiveBroadcastViewModel viewModel, ShareIntentListAdapter adapter, PostObject post) {
    return new LiveBroadcastViewModel$$Lambda$9(viewModel, adapter, post);
  }

  public static DialogInterface.OnClickListener lambdaFactory$(LiveBroadcastViewModel viewModel, ShareIntentListAdapter adapter, PostObject post) {
    return new LiveBroadcastViewModel$$Lambda$9(viewModel, adapter, post);
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int i) {
    viewModel.showShareDialog(adapter, post, dialogInterface, i);
  }
}
