/*
 * Gives typed access to the views of the fragment_friends layout, including three sub-layouts that
 * are exposed as their own binding objects rather than as raw views. Both inflate overloads build
 * the tree from that layout and pass its root to bind. bind looks up each required child by id in
 * a fixed order, wraps the sub-layouts by calling their classes' bind, and throws naming the first
 * id it cannot find. A private constructor makes bind the only source of instances, so every field
 * is non-null in any instance.
 */
package com.calvedex.baby_ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvedex.baby_ru.R;

public final class FragmentFriendsBinding implements ViewBinding {
  /**
   * Root of the tree, typed RelativeLayout by the cast in bind and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgAccessDenied;

  /**
   * Holds a binding object, not a view: bind finds the child with id lay_no_data_current_user and
   * passes it to LayFriendsNoDataCurrentUserBinding.bind. The two fields after it are built the
   * same way from their own ids.
   */
  @NonNull
  public final LayFriendsNoDataCurrentUserBinding layNoDataCurrentUser;

  @NonNull
  public final LayFriendsNoDataGuestsBinding layNoDataGuests;

  @NonNull
  public final LayFriendsNoDataOtherUserBinding layNoDataOtherUser;

  @NonNull
  public final RelativeLayout layoutNoDataBlacklist;

  @NonNull
  public final RecyclerView listFriends;

  @NonNull
  public final RecyclerView listGuests;

  @NonNull
  public final RecyclerView recyclerViewBlockedUsers;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutBlackList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutFriends;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutGuests;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutNoData;

  @NonNull
  public final TextView textCountGuests;

  @NonNull
  public final TextView txtHeaderBlacklist;

  @NonNull
  public final TextView txtHeaderFriends;

  @NonNull
  public final TextView txtHeaderGuests;

  /**
   * Only stores the seventeen references; it is private, so it runs only from bind after every
   * lookup has succeeded.
   */
  private FragmentFriendsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgAccessDenied,
      @NonNull LayFriendsNoDataCurrentUserBinding layNoDataCurrentUser,
      @NonNull LayFriendsNoDataGuestsBinding layNoDataGuests,
      @NonNull LayFriendsNoDataOtherUserBinding layNoDataOtherUser,
      @NonNull RelativeLayout layoutNoDataBlacklist, @NonNull RecyclerView listFriends,
      @NonNull RecyclerView listGuests, @NonNull RecyclerView recyclerViewBlockedUsers,
      @NonNull SwipeRefreshLayout swipeRefreshLayoutBlackList,
      @NonNull SwipeRefreshLayout swipeRefreshLayoutFriends,
      @NonNull SwipeRefreshLayout swipeRefreshLayoutGuests,
      @NonNull SwipeRefreshLayout swipeRefreshLayoutNoData, @NonNull TextView textCountGuests,
      @NonNull TextView txtHeaderBlacklist, @NonNull TextView txtHeaderFriends,
      @NonNull TextView txtHeaderGuests) {
    this.rootView = rootView;
    this.imgAccessDenied = imgAccessDenied;
    this.layNoDataCurrentUser = layNoDataCurrentUser;
    this.layNoDataGuests = layNoDataGuests;
    this.layNoDataOtherUser = layNoDataOtherUser;
    this.layoutNoDataBlacklist = layoutNoDataBlacklist;
    this.listFriends = listFriends;
    this.listGuests = listGuests;
    this.recyclerViewBlockedUsers = recyclerViewBlockedUsers;
    this.swipeRefreshLayoutBlackList = swipeRefreshLayoutBlackList;
    this.swipeRefreshLayoutFriends = swipeRefreshLayoutFriends;
    this.swipeRefreshLayoutGuests = swipeRefreshLayoutGuests;
    this.swipeRefreshLayoutNoData = swipeRefreshLayoutNoData;
    this.textCountGuests = textCountGuests;
    this.txtHeaderBlacklist = txtHeaderBlacklist;
    this.txtHeaderFriends = txtHeaderFriends;
    this.txtHeaderGuests = txtHeaderGuests;
  }

  /**
   * Narrows the return type of ViewBinding's getRoot to RelativeLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and attachToParent false, so the returned root
   * is not in any container.
   */
  @NonNull
  public static FragmentFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot even when attaching, because LayoutInflater would otherwise
    // return the parent, while bind needs the layout's own root. The parent still provides layout
    // params, and addView then attaches the root, so a true attachToParent with a null parent
    // fails at that call.
    View root = inflater.inflate(R.layout.fragment_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException when a required child is missing, and ClassCastException when
   * rootView is not a RelativeLayout or a found view has a different type than its local.
   */
  @NonNull
  public static FragmentFriendsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // The lookups run in the order below, and the first failure stops the rest: if list_guests and
    // txt_header_guests are both absent, only list_guests is reported.
    missingId: {
      id = R.id.img_access_denied;
      ImageView imgAccessDenied = ViewBindings.findChildViewById(rootView, id);
      if (imgAccessDenied == null) {
        break missingId;
      }

      id = R.id.lay_no_data_current_user;
      // Found as a plain View because only its sub-binding is kept; the null check comes before
      // the nested bind, so a missing container is reported under this id.
      View layNoDataCurrentUser = ViewBindings.findChildViewById(rootView, id);
      if (layNoDataCurrentUser == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind propagates straight out, bypassing the missing-id
      // message below.
      LayFriendsNoDataCurrentUserBinding binding_layNoDataCurrentUser = LayFriendsNoDataCurrentUserBinding.bind(layNoDataCurrentUser);

      id = R.id.lay_no_data_guests;
      View layNoDataGuests = ViewBindings.findChildViewById(rootView, id);
      if (layNoDataGuests == null) {
        break missingId;
      }
      LayFriendsNoDataGuestsBinding binding_layNoDataGuests = LayFriendsNoDataGuestsBinding.bind(layNoDataGuests);

      id = R.id.lay_no_data_other_user;
      View layNoDataOtherUser = ViewBindings.findChildViewById(rootView, id);
      if (layNoDataOtherUser == null) {
        break missingId;
      }
      LayFriendsNoDataOtherUserBinding binding_layNoDataOtherUser = LayFriendsNoDataOtherUserBinding.bind(layNoDataOtherUser);

      id = R.id.layout_no_data_blacklist;
      RelativeLayout layoutNoDataBlacklist = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoDataBlacklist == null) {
        break missingId;
      }

      id = R.id.list_friends;
      RecyclerView listFriends = ViewBindings.findChildViewById(rootView, id);
      if (listFriends == null) {
        break missingId;
      }

      id = R.id.list_guests;
      RecyclerView listGuests = ViewBindings.findChildViewById(rootView, id);
      if (listGuests == null) {
        break missingId;
      }

      id = R.id.recyclerView_blockedUsers;
      RecyclerView recyclerViewBlockedUsers = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBlockedUsers == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout_blackList;
      SwipeRefreshLayout swipeRefreshLayoutBlackList = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayoutBlackList == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout_friends;
      SwipeRefreshLayout swipeRefreshLayoutFriends = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayoutFriends == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout_guests;
      SwipeRefreshLayout swipeRefreshLayoutGuests = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayoutGuests == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout_no_data;
      SwipeRefreshLayout swipeRefreshLayoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayoutNoData == null) {
        break missingId;
      }

      id = R.id.text_count_guests;
      TextView textCountGuests = ViewBindings.findChildViewById(rootView, id);
      if (textCountGuests == null) {
        break missingId;
      }

      id = R.id.txt_header_blacklist;
      TextView txtHeaderBlacklist = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderBlacklist == null) {
        break missingId;
      }

      id = R.id.txt_header_friends;
      TextView txtHeaderFriends = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderFriends == null) {
        break missingId;
      }

      id = R.id.txt_header_guests;
      TextView txtHeaderGuests = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderGuests == null) {
        break missingId;
      }

      return new FragmentFriendsBinding((RelativeLayout) rootView, imgAccessDenied,
          binding_layNoDataCurrentUser, binding_layNoDataGuests, binding_layNoDataOtherUser,
          layoutNoDataBlacklist, listFriends, listGuests, recyclerViewBlockedUsers,
          swipeRefreshLayoutBlackList, swipeRefreshLayoutFriends, swipeRefreshLayoutGuests,
          swipeRefreshLayoutNoData, textCountGuests, txtHeaderBlacklist, txtHeaderFriends,
          txtHeaderGuests);
    }
    // Reached only by a break, with id still holding the failed id; getResourceName turns it into
    // a package:type/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
