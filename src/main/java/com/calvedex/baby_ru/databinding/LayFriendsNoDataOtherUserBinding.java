/*
 * Wraps the lay_friends_no_data_other_user layout, a RelativeLayout root with one image and three
 * text views, in an object with a typed field for each. The inflate overloads build the tree and
 * hand its root to bind. bind resolves the four ids in a fixed order and returns a full binding,
 * or throws naming the first id it could not find. Callers then work with the views through the
 * fields rather than repeated lookups.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvedex.baby_ru.R;

public final class LayFriendsNoDataOtherUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgNoData;

  @NonNull
  public final TextView textBeFirst;

  @NonNull
  public final TextView textFriendshipStatus;

  @NonNull
  public final TextView textNoDataOtherUser;

  /**
   * Private, so instances exist only after bind has found all four views.
   */
  private LayFriendsNoDataOtherUserBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgNoData, @NonNull TextView textBeFirst,
      @NonNull TextView textFriendshipStatus, @NonNull TextView textNoDataOtherUser) {
    this.rootView = rootView;
    this.imgNoData = imgNoData;
    this.textBeFirst = textBeFirst;
    this.textFriendshipStatus = textFriendshipStatus;
    this.textNoDataOtherUser = textNoDataOtherUser;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayFriendsNoDataOtherUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayFriendsNoDataOtherUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation so the parent supplies only layout params. When
    // attachToParent is true, the root is added below, and parent must not be null then.
    View root = inflater.inflate(R.layout.lay_friends_no_data_other_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayFriendsNoDataOtherUserBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported below.
    int id;
    missingId: {
      id = R.id.img_no_data;
      // findChildViewById returns null when no descendant has the id. The declared type also
      // casts, so a non-ImageView view under img_no_data throws ClassCastException instead of
      // being reported as missing.
      ImageView imgNoData = ViewBindings.findChildViewById(rootView, id);
      if (imgNoData == null) {
        break missingId;
      }

      // Lookups run in this order: img_no_data, text_be_first, text_friendship_status,
      // text_no_data_other_user. If both text_be_first and text_no_data_other_user are absent,
      // only text_be_first is named.
      id = R.id.text_be_first;
      TextView textBeFirst = ViewBindings.findChildViewById(rootView, id);
      if (textBeFirst == null) {
        break missingId;
      }

      id = R.id.text_friendship_status;
      TextView textFriendshipStatus = ViewBindings.findChildViewById(rootView, id);
      if (textFriendshipStatus == null) {
        break missingId;
      }

      id = R.id.text_no_data_other_user;
      TextView textNoDataOtherUser = ViewBindings.findChildViewById(rootView, id);
      if (textNoDataOtherUser == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a RelativeLayout.
      return new LayFriendsNoDataOtherUserBinding((RelativeLayout) rootView, imgNoData, textBeFirst,
          textFriendshipStatus, textNoDataOtherUser);
    }
    // id still holds the lookup that broke out, and getResourceName turns it into a readable name
    // of the form package:id/entry for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
