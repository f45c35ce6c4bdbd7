/*
 * Connects the friends tab layout to TabFriendsFragment. The constructor finds several groups of
 * views and writes each into a fragment field: three lists with their swipe-refresh containers,
 * the empty-state layouts and texts, headers, an invite view and five recommended-friend images.
 * The unbind method nulls every one of those fields. Construction and unbind share only the target
 * field, which the first unbind clears, so unbind may run once per instance.
 */
package com.calvedex.baby_ru.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.components.friends.invite.InviteFriendsView;

public class TabFriendsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; the null state is what the guard in unbind
   * checks.
   */
  private TabFriendsFragment target;

  public TabFriendsFragment_ViewBinding(TabFriendsFragment target, View source) {
    this.target = target;

    // Every lookup here is required: a missing id or a wrong view class throws at bind time, and
    // the quoted text names the field in the error, so layout and fragment must stay in step.
    target.mFriendsRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_friends, "field 'mFriendsRecyclerView'", RecyclerView.class);
    target.mGuestsRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_guests, "field 'mGuestsRecyclerView'", RecyclerView.class);
    target.mFriendsSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout_friends, "field 'mFriendsSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mGuestsSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout_guests, "field 'mGuestsSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mNoDataSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout_no_data, "field 'mNoDataSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // Empty-state containers are cast only to ViewGroup, so the layout may use any container class
    // for these ids.
    target.mNoDataCurrentUserLay = Utils.findRequiredViewAsType(source, R.id.lay_no_data_current_user, "field 'mNoDataCurrentUserLay'", ViewGroup.class);
    target.mNoDataCurrentUserText = Utils.findRequiredViewAsType(source, R.id.text_no_data_current_user, "field 'mNoDataCurrentUserText'", TextView.class);
    target.mNoDataOtherUserLay = Utils.findRequiredViewAsType(source, R.id.lay_no_data_other_user, "field 'mNoDataOtherUserLay'", ViewGroup.class);
    target.mNoDataOtherUserText = Utils.findRequiredViewAsType(source, R.id.text_no_data_other_user, "field 'mNoDataOtherUserText'", TextView.class);
    target.mNoDataGuestsLay = Utils.findRequiredViewAsType(source, R.id.lay_no_data_guests, "field 'mNoDataGuestsLay'", ViewGroup.class);
    target.mAccessDeniedImage = Utils.findRequiredViewAsType(source, R.id.img_access_denied, "field 'mAccessDeniedImage'", ImageView.class);
    target.mFriendsHeaderText = Utils.findRequiredViewAsType(source, R.id.txt_header_friends, "field 'mFriendsHeaderText'", TextView.class);
    target.mGuestsHeaderText = Utils.findRequiredViewAsType(source, R.id.txt_header_guests, "field 'mGuestsHeaderText'", TextView.class);
    target.mGuestsCountText = Utils.findRequiredViewAsType(source, R.id.text_count_guests, "field 'mGuestsCountText'", TextView.class);
    target.mFindFriendsText = Utils.findRequiredViewAsType(source, R.id.text_find_friends, "field 'mFindFriendsText'", TextView.class);
    target.mBeFirstText = Utils.findRequiredViewAsType(source, R.id.text_be_first, "field 'mBeFirstText'", TextView.class);
    target.mFriendshipStatusText = Utils.findRequiredViewAsType(source, R.id.text_friendship_status, "field 'mFriendshipStatusText'", TextView.class);
    // The id must resolve to an InviteFriendsView or a subclass, or the lookup throws.
    target.mInviteFriendsView = Utils.findRequiredViewAsType(source, R.id.invite_friends_view, "field 'mInviteFriendsView'", InviteFriendsView.class);
    target.mBlackListTabTextView = Utils.findRequiredViewAsType(source, R.id.txt_header_blacklist, "field 'mBlackListTabTextView'", TextView.class);
    target.mBlackListSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout_blackList, "field 'mBlackListSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mBlockedUsersRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_blockedUsers, "field 'mBlockedUsersRecyclerView'", RecyclerView.class);
    // Unlike the other empty-state containers, this one must be a RelativeLayout exactly or a
    // subclass of it.
    target.mNoDataBlacklistViewGroup = Utils.findRequiredViewAsType(source, R.id.layout_no_data_blacklist, "field 'mNoDataBlacklistViewGroup'", RelativeLayout.class);
    // The five images are looked up in order 1 to 5 and fill the list in that order, so index 0 is
    // img_recommended_friend_1 and index 4 is img_recommended_friend_5. Each lookup is required
    // and throws instead of yielding null, so the null filter leaves all five.
    target.mRecommendedFriendsImages = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.img_recommended_friend_1, "field 'mRecommendedFriendsImages'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.img_recommended_friend_2, "field 'mRecommendedFriendsImages'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.img_recommended_friend_3, "field 'mRecommendedFriendsImages'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.img_recommended_friend_4, "field 'mRecommendedFriendsImages'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.img_recommended_friend_5, "field 'mRecommendedFriendsImages'", ImageView.class));
  }

  @Override
  public void unbind() {
    TabFriendsFragment target = this.target;
    // A second unbind fails here, because the first one set the field to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field the constructor sets is nulled here, so a binding added above needs a matching
    // line below.
    target.mFriendsRecyclerView = null;
    target.mGuestsRecyclerView = null;
    target.mFriendsSwipeRefreshLayout = null;
    target.mGuestsSwipeRefreshLayout = null;
    target.mNoDataSwipeRefreshLayout = null;
    target.mNoDataCurrentUserLay = null;
    target.mNoDataCurrentUserText = null;
    target.mNoDataOtherUserLay = null;
    target.mNoDataOtherUserText = null;
    target.mNoDataGuestsLay = null;
    target.mAccessDeniedImage = null;
    target.mFriendsHeaderText = null;
    target.mGuestsHeaderText = null;
    target.mGuestsCountText = null;
    target.mFindFriendsText = null;
    target.mBeFirstText = null;
    target.mFriendshipStatusText = null;
    target.mInviteFriendsView = null;
    target.mBlackListTabTextView = null;
    target.mBlackListSwipeRefreshLayout = null;
    target.mBlockedUsersRecyclerView = null;
    target.mNoDataBlacklistViewGroup = null;
    // Only the list reference is dropped; the image views it held are not changed.
    target.mRecommendedFriendsImages = null;
  }
}
