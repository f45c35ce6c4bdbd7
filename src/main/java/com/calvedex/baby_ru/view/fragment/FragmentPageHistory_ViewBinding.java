/*
 * Binds the history page layout into FragmentPageHistory: a news-feed list, an access-denied
 * image, a swipe-refresh container and a set of empty-state views. The unbind method clears those
 * fields again and may run only once per instance, because it nulls the shared target field first.
 */
package com.calvedex.baby_ru.view.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvedex.baby_ru.R;

public class FragmentPageHistory_ViewBinding implements Unbinder {
  private FragmentPageHistory target;

  public FragmentPageHistory_ViewBinding(FragmentPageHistory target, View source) {
    this.target = target;

    // Required lookups: a missing id or a view of the wrong class throws during construction, and
    // the quoted field text appears in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_newsfeed, "field 'mRecyclerView'", RecyclerView.class);
    target.mAccessDeniedImage = Utils.findRequiredViewAsType(source, R.id.img_access_denied, "field 'mAccessDeniedImage'", ImageView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // The empty-state container is cast to ViewGroup, while the five views bound below stay plain
    // View, so their classes can change in the layout without touching this code.
    target.mNoDataLayout = Utils.findRequiredViewAsType(source, R.id.lay_no_data_history, "field 'mNoDataLayout'", ViewGroup.class);
    target.mNoDataAddFriends = Utils.findRequiredView(source, R.id.lay_no_data_history_add_friend, "field 'mNoDataAddFriends'");
    target.mNoDataReadOthers = Utils.findRequiredView(source, R.id.lay_no_data_history_read_others, "field 'mNoDataReadOthers'");
    target.mNoDataSubscribe = Utils.findRequiredView(source, R.id.lay_no_data_history_subscribe, "field 'mNoDataSubscribe'");
    target.mNoDataAsk = Utils.findRequiredView(source, R.id.lay_no_data_history_ask, "field 'mNoDataAsk'");
    target.mNoDataAddPhoto = Utils.findRequiredView(source, R.id.lay_no_data_history_add_photo, "field 'mNoDataAddPhoto'");
  }

  @Override
  public void unbind() {
    FragmentPageHistory target = this.target;
    // Guards against a repeat call after the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field set by the constructor, in the same order.
    target.mRecyclerView = null;
    target.mAccessDeniedImage = null;
    target.mSwipeRefreshLayout = null;
    target.mNoDataLayout = null;
    target.mNoDataAddFriends = null;
    target.mNoDataReadOthers = null;
    target.mNoDataSubscribe = null;
    target.mNoDataAsk = null;
    target.mNoDataAddPhoto = null;
  }
}
