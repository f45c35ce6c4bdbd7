/*
 * Binds the newsfeed row layout and resolves a RelativeLayout root, four image views, author and
 * friend blocks, and nine text views. It also resolves three included sub-layouts, each wrapped in
 * its own binding object. bind walks the ids in a fixed order and binds each sub-layout as soon as
 * it is found. So a failure inside a nested bind surfaces before the lookups that follow it. The
 * root is stored twice, as rootView and as containerItem, and both refer to the same object.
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

public final class ItemNewsfeedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout containerItem;

  @NonNull
  public final ImageView imgAuthorAvatar;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView imgPhoto;

  @NonNull
  public final RelativeLayout layAuthor;

  /**
   * Holds a nested binding, not a view. Its children are reached through that binding, and its own
   * root through its getRoot.
   */
  @NonNull
  public final SubChildBinding layChild;

  @NonNull
  public final SubCommunityBinding layCommunity;

  @NonNull
  public final RelativeLayout layFriend;

  @NonNull
  public final SubNewsPhotoBinding layPhoto;

  @NonNull
  public final TextView textAuthorGeo;

  @NonNull
  public final TextView textAuthorName;

  @NonNull
  public final TextView textAuthorPregnancy;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textGeo;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textPregnancy;

  @NonNull
  public final TextView textText;

  @NonNull
  public final TextView textTitle;

  private ItemNewsfeedBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerItem, @NonNull ImageView imgAuthorAvatar,
      @NonNull ImageView imgAvatar, @NonNull ImageView imgIcon, @NonNull ImageView imgPhoto,
      @NonNull RelativeLayout layAuthor, @NonNull SubChildBinding layChild,
      @NonNull SubCommunityBinding layCommunity, @NonNull RelativeLayout layFriend,
      @NonNull SubNewsPhotoBinding layPhoto, @NonNull TextView textAuthorGeo,
      @NonNull TextView textAuthorName, @NonNull TextView textAuthorPregnancy,
      @NonNull TextView textDate, @NonNull TextView textGeo, @NonNull TextView textName,
      @NonNull TextView textPregnancy, @NonNull TextView textText, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.containerItem = containerItem;
    this.imgAuthorAvatar = imgAuthorAvatar;
    this.imgAvatar = imgAvatar;
    this.imgIcon = imgIcon;
    this.imgPhoto = imgPhoto;
    this.layAuthor = layAuthor;
    this.layChild = layChild;
    this.layCommunity = layCommunity;
    this.layFriend = layFriend;
    this.layPhoto = layPhoto;
    this.textAuthorGeo = textAuthorGeo;
    this.textAuthorName = textAuthorName;
    this.textAuthorPregnancy = textAuthorPregnancy;
    this.textDate = textDate;
    this.textGeo = textGeo;
    this.textName = textName;
    this.textPregnancy = textPregnancy;
    this.textText = textText;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsfeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsfeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; the addView below does, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_newsfeed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsfeedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Leaving the block by break skips the constructor and reaches the throw. id then holds the
    // last id assigned, which is the one whose lookup returned null.
    missingId: {
      // containerItem is not looked up by id. It is the root view cast directly, so it always
      // equals getRoot() and can never trigger the missing-view path.
      RelativeLayout containerItem = (RelativeLayout) rootView;

      id = R.id.img_author_avatar;
      ImageView imgAuthorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAuthorAvatar == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.img_photo;
      ImageView imgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = R.id.lay_author;
      RelativeLayout layAuthor = ViewBindings.findChildViewById(rootView, id);
      if (layAuthor == null) {
        break missingId;
      }

      id = R.id.lay_child;
      // The included sub-layout is found as a plain View and handed to SubChildBinding.bind, which
      // resolves that sub-layout's own children.
      View layChild = ViewBindings.findChildViewById(rootView, id);
      if (layChild == null) {
        break missingId;
      }
      // Any exception from the nested bind leaves this method straight away, skips the throw at
      // the end, and stops the lookups for lay_community and the later ids.
      SubChildBinding binding_layChild = SubChildBinding.bind(layChild);

      id = R.id.lay_community;
      View layCommunity = ViewBindings.findChildViewById(rootView, id);
      if (layCommunity == null) {
        break missingId;
      }
      // Bound before lay_friend is looked up, so an error inside the community sub-layout is
      // raised even when later views are also missing.
      SubCommunityBinding binding_layCommunity = SubCommunityBinding.bind(layCommunity);

      id = R.id.lay_friend;
      RelativeLayout layFriend = ViewBindings.findChildViewById(rootView, id);
      if (layFriend == null) {
        break missingId;
      }

      id = R.id.lay_photo;
      View layPhoto = ViewBindings.findChildViewById(rootView, id);
      if (layPhoto == null) {
        break missingId;
      }
      // The third nested binding. After it, only text views remain, and each one takes the plain
      // null-check path.
      SubNewsPhotoBinding binding_layPhoto = SubNewsPhotoBinding.bind(layPhoto);

      id = R.id.text_author_geo;
      TextView textAuthorGeo = ViewBindings.findChildViewById(rootView, id);
      if (textAuthorGeo == null) {
        break missingId;
      }

      id = R.id.text_author_name;
      TextView textAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (textAuthorName == null) {
        break missingId;
      }

      id = R.id.text_author_pregnancy;
      TextView textAuthorPregnancy = ViewBindings.findChildViewById(rootView, id);
      if (textAuthorPregnancy == null) {
        break missingId;
      }

      id = R.id.text_date;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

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

      id = R.id.text_pregnancy;
      TextView textPregnancy = ViewBindings.findChildViewById(rootView, id);
      if (textPregnancy == null) {
        break missingId;
      }

      id = R.id.text_text;
      TextView textText = ViewBindings.findChildViewById(rootView, id);
      if (textText == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The casts here cannot fail: a root of any other type would already have thrown
      // ClassCastException at the containerItem cast above.
      return new ItemNewsfeedBinding((RelativeLayout) rootView, containerItem, imgAuthorAvatar,
          imgAvatar, imgIcon, imgPhoto, layAuthor, binding_layChild, binding_layCommunity,
          layFriend, binding_layPhoto, textAuthorGeo, textAuthorName, textAuthorPregnancy,
          textDate, textGeo, textName, textPregnancy, textText, textTitle);
    }
    // For a missing date view, id is R.id.text_date. getResourceName gives its
    // package:id/text_date name, and the message is "Missing required view with ID: " followed by
    // that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
