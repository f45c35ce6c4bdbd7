/*
 * Binds invite_friends_view, a LinearLayout holding five ImageButtons. inflate produces the view
 * and passes it to bind. bind finds each button by ID in declaration order, casts the root to
 * LinearLayout and returns an instance whose fields are all set. Any absent button stops the
 * search and raises a NullPointerException carrying that button's resource name.
 */
package com.calvedex.baby_ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvedex.baby_ru.R;

public final class InviteFriendsViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnInviteFriendsContacts;

  @NonNull
  public final ImageButton btnInviteFriendsCopy;

  @NonNull
  public final ImageButton btnInviteFriendsViber;

  @NonNull
  public final ImageButton btnInviteFriendsVk;

  @NonNull
  public final ImageButton btnInviteFriendsWhatsapp;

  /**
   * The constructor is private, so instances come only from bind, after every button has been
   * found.
   */
  private InviteFriendsViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnInviteFriendsContacts,
      @NonNull ImageButton btnInviteFriendsCopy, @NonNull ImageButton btnInviteFriendsViber,
      @NonNull ImageButton btnInviteFriendsVk, @NonNull ImageButton btnInviteFriendsWhatsapp) {
    this.rootView = rootView;
    this.btnInviteFriendsContacts = btnInviteFriendsContacts;
    this.btnInviteFriendsCopy = btnInviteFriendsCopy;
    this.btnInviteFriendsViber = btnInviteFriendsViber;
    this.btnInviteFriendsVk = btnInviteFriendsVk;
    this.btnInviteFriendsWhatsapp = btnInviteFriendsWhatsapp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteFriendsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteFriendsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is passed as false so bind always receives the layout's root. The view is added to
    // parent only when attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.invite_friends_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteFriendsViewBinding bind(@NonNull View rootView) {
    int id;
    // The five lookups follow one pattern: id is set, the child is searched for, and a null breaks
    // out of the block. If, say, the first four buttons are found and btn_invite_friends_whatsapp
    // is not, id holds R.id.btn_invite_friends_whatsapp when control reaches the exception.
    missingId: {
      id = R.id.btn_invite_friends_contacts;
      ImageButton btnInviteFriendsContacts = ViewBindings.findChildViewById(rootView, id);
      if (btnInviteFriendsContacts == null) {
        break missingId;
      }

      id = R.id.btn_invite_friends_copy;
      ImageButton btnInviteFriendsCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnInviteFriendsCopy == null) {
        break missingId;
      }

      id = R.id.btn_invite_friends_viber;
      ImageButton btnInviteFriendsViber = ViewBindings.findChildViewById(rootView, id);
      if (btnInviteFriendsViber == null) {
        break missingId;
      }

      id = R.id.btn_invite_friends_vk;
      ImageButton btnInviteFriendsVk = ViewBindings.findChildViewById(rootView, id);
      if (btnInviteFriendsVk == null) {
        break missingId;
      }

      id = R.id.btn_invite_friends_whatsapp;
      ImageButton btnInviteFriendsWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (btnInviteFriendsWhatsapp == null) {
        break missingId;
      }

      // Every argument is an ImageButton, so the compiler cannot catch a swapped pair here. The
      // positions must line up with the constructor's parameters one for one.
      return new InviteFriendsViewBinding((LinearLayout) rootView, btnInviteFriendsContacts,
          btnInviteFriendsCopy, btnInviteFriendsViber, btnInviteFriendsVk,
          btnInviteFriendsWhatsapp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
