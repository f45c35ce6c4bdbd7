/*
 * Binds the item_invite_to_read_post layout, a RelativeLayout root with six required children, to
 * typed final fields; itemContainer is the root itself. The inflate overloads create the tree and
 * pass it to bind. bind looks up checkbox_invite, img_avatar, text_geo, text_name, text_online and
 * text_pregnancy in that order. It either builds the binding or throws naming the first of them
 * that is missing.
 */
package com.calvedex.baby_ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvedex.baby_ru.R;

public final class ItemInviteToReadPostBinding implements ViewBinding {
  /**
   * Same object as itemContainer, since bind passes the root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkboxInvite;

  @NonNull
  public final ImageView imgAvatar;

  /**
   * Obtained by casting the root, not by id lookup, so it never appears in the missing-view
   * message.
   */
  @NonNull
  public final RelativeLayout itemContainer;

  @NonNull
  public final TextView textGeo;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textOnline;

  @NonNull
  public final TextView textPregnancy;

  private ItemInviteToReadPostBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox checkboxInvite, @NonNull ImageView imgAvatar,
      @NonNull RelativeLayout itemContainer, @NonNull TextView textGeo, @NonNull TextView textName,
      @NonNull TextView textOnline, @NonNull TextView textPregnancy) {
    this.rootView = rootView;
    this.checkboxInvite = checkboxInvite;
    this.imgAvatar = imgAvatar;
    this.itemContainer = itemContainer;
    this.textGeo = textGeo;
    this.textName = textName;
    this.textOnline = textOnline;
    this.textPregnancy = textPregnancy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInviteToReadPostBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the returned root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInviteToReadPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater produce matching layout params; the root is attached below
    // when the flag is true.
    View root = inflater.inflate(R.layout.item_invite_to_read_post, parent, false);
    // addView is called on the parent, so attaching with a null parent is not supported.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInviteToReadPostBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups stop at the first null; if text_geo and text_online are both absent, only text_geo
    // is reported, since it is checked earlier.
    missingId: {
      id = R.id.checkbox_invite;
      CheckBox checkboxInvite = ViewBindings.findChildViewById(rootView, id);
      if (checkboxInvite == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      // A plain cast between lookups; a non-RelativeLayout root fails here with ClassCastException
      // after checkbox_invite and img_avatar were already found.
      RelativeLayout itemContainer = (RelativeLayout) rootView;

      id = R.id.text_geo;
      TextView textGeo = ViewBindings.findChildViewById(rootView, id);
      if (textGeo == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_online;
      TextView textOnline = ViewBindings.findChildViewById(rootView, id);
      if (textOnline == null) {
        break missingId;
      }

      id = R.id.text_pregnancy;
      TextView textPregnancy = ViewBindings.findChildViewById(rootView, id);
      if (textPregnancy == null) {
        break missingId;
      }

      // All six lookups passed, so every constructor argument is non-null.
      return new ItemInviteToReadPostBinding((RelativeLayout) rootView, checkboxInvite, imgAvatar,
          itemContainer, textGeo, textName, textOnline, textPregnancy);
    }
    // Only reached by a break, with id left at the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
