/*
 * Wraps the lay_friends_no_data_current_user layout, whose root is a RelativeLayout, in one object
 * with a typed field for each of its twelve views. These include a row container, five separate
 * recommended-friend image slots, an InviteFriendsView and an AppCompatButton. The inflate
 * overloads inflate the resource and pass its root to bind. bind checks every id in a fixed order
 * and returns the binding only when all twelve were found. Otherwise it throws, naming the first
 * id that failed, and the later ids are never checked.
 */
package com.calvedex.baby_ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.components.friends.invite.InviteFriendsView;

public final class LayFriendsNoDataCurrentUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as LinearLayout, so the view under container_recommended_friends must be that class or
   * one of its subclasses, or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout containerRecommendedFriends;

  @NonNull
  public final ImageView imgNoDataCurrentUser;

  /**
   * The five recommended-friend slots are separate fields with no array or list over them, so code
   * that fills them has to address each field by name.
   */
  @NonNull
  public final ImageView imgRecommendedFriend1;

  @NonNull
  public final ImageView imgRecommendedFriend2;

  @NonNull
  public final ImageView imgRecommendedFriend3;

  @NonNull
  public final ImageView imgRecommendedFriend4;

  @NonNull
  public final ImageView imgRecommendedFriend5;

  /**
   * Typed as the app's own InviteFriendsView, so the layout must place that class under
   * invite_friends_view for the cast in bind to succeed.
   */
  @NonNull
  public final InviteFriendsView inviteFriendsView;

  /**
   * Despite the text prefix in its name, this field holds an AppCompatButton, and bind requires
   * the view under text_find_friends to be one.
   */
  @NonNull
  public final AppCompatButton textFindFriends;

  @NonNull
  public final TextView textInviteFriends;

  @NonNull
  public final TextView textNoDataCurrentUser;

  @NonNull
  public final TextView textRecommendedFriends;

  /**
   * Private, so callers get instances only through bind or inflate, after every argument has been
   * checked as non-null.
   */
  private LayFriendsNoDataCurrentUserBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout containerRecommendedFriends, @NonNull ImageView imgNoDataCurrentUser,
      @NonNull ImageView imgRecommendedFriend1, @NonNull ImageView imgRecommendedFriend2,
      @NonNull ImageView imgRecommendedFriend3, @NonNull ImageView imgRecommendedFriend4,
      @NonNull ImageView imgRecommendedFriend5, @NonNull InviteFriendsView inviteFriendsView,
      @NonNull AppCompatButton textFindFriends, @NonNull TextView textInviteFriends,
      @NonNull TextView textNoDataCurrentUser, @NonNull TextView textRecommendedFriends) {
    this.rootView = rootView;
    this.containerRecommendedFriends = containerRecommendedFriends;
    this.imgNoDataCurrentUser = imgNoDataCurrentUser;
    this.imgRecommendedFriend1 = imgRecommendedFriend1;
    this.imgRecommendedFriend2 = imgRecommendedFriend2;
    this.imgRecommendedFriend3 = imgRecommendedFriend3;
    this.imgRecommendedFriend4 = imgRecommendedFriend4;
    this.imgRecommendedFriend5 = imgRecommendedFriend5;
    this.inviteFriendsView = inviteFriendsView;
    this.textFindFriends = textFindFriends;
    this.textInviteFriends = textInviteFriends;
    this.textNoDataCurrentUser = textNoDataCurrentUser;
    this.textRecommendedFriends = textRecommendedFriends;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayFriendsNoDataCurrentUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayFriendsNoDataCurrentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the root afterwards keeps the parent's layout
    // params without attaching twice. A true attachToParent with a null parent throws from
    // addView.
    View root = inflater.inflate(R.layout.lay_friends_no_data_current_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayFriendsNoDataCurrentUserBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported below.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported. If both img_recommended_friend_2
      // and text_invite_friends are missing, the message names img_recommended_friend_2, because
      // it is checked first.
      id = R.id.container_recommended_friends;
      LinearLayout containerRecommendedFriends = ViewBindings.findChildViewById(rootView, id);
      if (containerRecommendedFriends == null) {
        break missingId;
      }

      id = R.id.img_no_data_current_user;
      ImageView imgNoDataCurrentUser = ViewBindings.findChildViewById(rootView, id);
      if (imgNoDataCurrentUser == null) {
        break missingId;
      }

      id = R.id.img_recommended_friend_1;
      ImageView imgRecommendedFriend1 = ViewBindings.findChildViewById(rootView, id);
      if (imgRecommendedFriend1 == null) {
        break missingId;
      }

      id = R.id.img_recommended_friend_2;
      ImageView imgRecommendedFriend2 = ViewBindings.findChildViewById(rootView, id);
      if (imgRecommendedFriend2 == null) {
        break missingId;
      }

      id = R.id.img_recommended_friend_3;
      ImageView imgRecommendedFriend3 = ViewBindings.findChildViewById(rootView, id);
      if (imgRecommendedFriend3 == null) {
        break missingId;
      }

      id = R.id.img_recommended_friend_4;
      ImageView imgRecommendedFriend4 = ViewBindings.findChildViewById(rootView, id);
      if (imgRecommendedFriend4 == null) {
        break missingId;
      }

      id = R.id.img_recommended_friend_5;
      ImageView imgRecommendedFriend5 = ViewBindings.findChildViewById(rootView, id);
      if (imgRecommendedFriend5 == null) {
        break missingId;
      }

      id = R.id.invite_friends_view;
      // findChildViewById is generic, so the assignment casts to InviteFriendsView. A different
      // view class under this id throws ClassCastException rather than breaking out to the
      // missing-id path.
      InviteFriendsView inviteFriendsView = ViewBindings.findChildViewById(rootView, id);
      if (inviteFriendsView == null) {
        break missingId;
      }

      id = R.id.text_find_friends;
      AppCompatButton textFindFriends = ViewBindings.findChildViewById(rootView, id);
      if (textFindFriends == null) {
        break missingId;
      }

      id = R.id.text_invite_friends;
      TextView textInviteFriends = ViewBindings.findChildViewById(rootView, id);
      if (textInviteFriends == null) {
        break missingId;
      }

      id = R.id.text_no_data_current_user;
      TextView textNoDataCurrentUser = ViewBindings.findChildViewById(rootView, id);
      if (textNoDataCurrentUser == null) {
        break missingId;
      }

      id = R.id.text_recommended_friends;
      TextView textRecommendedFriends = ViewBindings.findChildViewById(rootView, id);
      if (textRecommendedFriends == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout. Any other root throws
      // ClassCastException here, after all twelve lookups have succeeded.
      return new LayFriendsNoDataCurrentUserBinding((RelativeLayout) rootView,
          containerRecommendedFriends, imgNoDataCurrentUser, imgRecommendedFriend1,
          imgRecommendedFriend2, imgRecommendedFriend3, imgRecommendedFriend4, imgRecommendedFriend5,
          inviteFriendsView, textFindFriends, textInviteFriends, textNoDataCurrentUser,
          textRecommendedFriends);
    }
    // Reached only by a break, with id holding the failed lookup, which getResourceName turns into
    // a name of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
