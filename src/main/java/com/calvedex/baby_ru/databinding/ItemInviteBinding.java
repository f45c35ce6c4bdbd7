/*
 * Binds the item_invite layout, a RelativeLayout root with five required children, to typed final
 * fields. The root is exposed both through getRoot and as containerItem. The inflate overloads
 * create the tree and hand it to bind. bind casts the root first and then looks up the children by
 * id in order. It throws naming the first id whose lookup returned null.
 */
package com.calvedex.baby_ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvedex.baby_ru.R;

public final class ItemInviteBinding implements ViewBinding {
  /**
   * Holds the same RelativeLayout as containerItem.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Set from the root by a cast, never by id lookup.
   */
  @NonNull
  public final RelativeLayout containerItem;

  @NonNull
  public final LinearLayout groupName;

  @NonNull
  public final ImageButton imgAccept;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textPregnancy;

  private ItemInviteBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerItem, @NonNull LinearLayout groupName,
      @NonNull ImageButton imgAccept, @NonNull ImageView imgAvatar, @NonNull TextView textName,
      @NonNull TextView textPregnancy) {
    this.rootView = rootView;
    this.containerItem = containerItem;
    this.groupName = groupName;
    this.imgAccept = imgAccept;
    this.imgAvatar = imgAvatar;
    this.textName = textName;
    this.textPregnancy = textPregnancy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach; the caller owns adding the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching gives the root layout params for that parent; attaching
    // happens below and calls addView, so a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.item_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInviteBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Cast before any id is assigned; a root of the wrong type throws ClassCastException here,
      // so no missing-view message is built.
      RelativeLayout containerItem = (RelativeLayout) rootView;

      // From here each id is assigned before its lookup, so every break leaves id holding the id
      // that failed.
      id = R.id.group_name;
      LinearLayout groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.img_accept;
      ImageButton imgAccept = ViewBindings.findChildViewById(rootView, id);
      if (imgAccept == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_pregnancy;
      TextView textPregnancy = ViewBindings.findChildViewById(rootView, id);
      if (textPregnancy == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root is cast a second time for the root
      // field.
      return new ItemInviteBinding((RelativeLayout) rootView, containerItem, groupName, imgAccept,
          imgAvatar, textName, textPregnancy);
    }
    // The message names the failed id in resource-name form, for example the img_accept entry if
    // that lookup was the first to return null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
