/*
 * Binds the post item layout. It resolves the RelativeLayout root, containers for votes, comments,
 * community info and content, an arrow and an avatar image, and three text views. It also resolves
 * four included sub-layouts for footer, post text, profile header and photo list, each wrapped in
 * its own binding. bind visits the ids in one fixed order and binds each sub-layout right after
 * finding it, so an error inside a sub-layout stops the remaining lookups. The root is kept both
 * as rootView and as containerItem, which are the same object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvedex.baby_ru.R;

public final class ItemPostBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout containerItem;

  @NonNull
  public final LinearLayout containerVotes;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final LinearLayout layComments;

  @NonNull
  public final RelativeLayout layCommunityInfo;

  @NonNull
  public final RelativeLayout layContent;

  /**
   * A nested binding for the footer sub-layout; its views are reached through this object, not
   * through fields of this class.
   */
  @NonNull
  public final ViewPostFooterBinding layFooter;

  @NonNull
  public final SubPostTextBinding layPostText;

  @NonNull
  public final ViewPostHeaderBinding layProfile;

  /**
   * The field takes the photoLayout id's name as it stands in the layout, unlike the snake_case
   * ids around it.
   */
  @NonNull
  public final ViewPhotoListBinding photoLayout;

  @NonNull
  public final TextView textReadMore;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textViewFull;

  private ItemPostBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout containerItem,
      @NonNull LinearLayout containerVotes, @NonNull ImageView imgArrow,
      @NonNull ImageView imgAvatar, @NonNull LinearLayout layComments,
      @NonNull RelativeLayout layCommunityInfo, @NonNull RelativeLayout layContent,
      @NonNull ViewPostFooterBinding layFooter, @NonNull SubPostTextBinding layPostText,
      @NonNull ViewPostHeaderBinding layProfile, @NonNull ViewPhotoListBinding photoLayout,
      @NonNull TextView textReadMore, @NonNull TextView textTitle,
      @NonNull TextView textViewFull) {
    this.rootView = rootView;
    this.containerItem = containerItem;
    this.containerVotes = containerVotes;
    this.imgArrow = imgArrow;
    this.imgAvatar = imgAvatar;
    this.layComments = layComments;
    this.layCommunityInfo = layCommunityInfo;
    this.layContent = layContent;
    this.layFooter = layFooter;
    this.layPostText = layPostText;
    this.layProfile = layProfile;
    this.photoLayout = photoLayout;
    this.textReadMore = textReadMore;
    this.textTitle = textTitle;
    this.textViewFull = textViewFull;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is kept out of the inflater call so that parent only supplies layout
    // parameters. Attaching happens through addView below, which needs a non-null parent when the
    // flag is true.
    View root = inflater.inflate(R.layout.item_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // The labelled block ends either in the constructor call or in a break. After a break, id
    // holds the id of the first child whose lookup returned null.
    missingId: {
      // containerItem is the root cast to RelativeLayout, not a lookup. It always matches
      // getRoot(), and a root of another type throws ClassCastException before any lookup.
      RelativeLayout containerItem = (RelativeLayout) rootView;

      id = R.id.container_votes;
      LinearLayout containerVotes = ViewBindings.findChildViewById(rootView, id);
      if (containerVotes == null) {
        break missingId;
      }

      id = R.id.img_arrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.lay_comments;
      LinearLayout layComments = ViewBindings.findChildViewById(rootView, id);
      if (layComments == null) {
        break missingId;
      }

      id = R.id.lay_community_info;
      RelativeLayout layCommunityInfo = ViewBindings.findChildViewById(rootView, id);
      if (layCommunityInfo == null) {
        break missingId;
      }

      id = R.id.lay_content;
      RelativeLayout layContent = ViewBindings.findChildViewById(rootView, id);
      if (layContent == null) {
        break missingId;
      }

      id = R.id.lay_footer;
      View layFooter = ViewBindings.findChildViewById(rootView, id);
      if (layFooter == null) {
        break missingId;
      }
      // The footer view is passed to ViewPostFooterBinding.bind at once. Any exception from that
      // call leaves this method directly, without reaching the throw at the end.
      ViewPostFooterBinding binding_layFooter = ViewPostFooterBinding.bind(layFooter);

      id = R.id.lay_post_text;
      View layPostText = ViewBindings.findChildViewById(rootView, id);
      if (layPostText == null) {
        break missingId;
      }
      // Bound before lay_profile is looked up, so a broken post-text sub-layout is reported even
      // when the profile header is also absent.
      SubPostTextBinding binding_layPostText = SubPostTextBinding.bind(layPostText);

      id = R.id.lay_profile;
      View layProfile = ViewBindings.findChildViewById(rootView, id);
      if (layProfile == null) {
        break missingId;
      }
      ViewPostHeaderBinding binding_layProfile = ViewPostHeaderBinding.bind(layProfile);

      id = R.id.photoLayout;
      View photoLayout = ViewBindings.findChildViewById(rootView, id);
      if (photoLayout == null) {
        break missingId;
      }
      // The last nested binding. The three text views after it each take the plain null-check
      // path.
      ViewPhotoListBinding binding_photoLayout = ViewPhotoListBinding.bind(photoLayout);

      id = R.id.text_read_more;
      TextView textReadMore = ViewBindings.findChildViewById(rootView, id);
      if (textReadMore == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.text_view_full;
      TextView textViewFull = ViewBindings.findChildViewById(rootView, id);
      if (textViewFull == null) {
        break missingId;
      }

      // The second cast of rootView cannot fail, because the containerItem cast at the start of
      // the block already checked the root's type.
      return new ItemPostBinding((RelativeLayout) rootView, containerItem, containerVotes, imgArrow,
          imgAvatar, layComments, layCommunityInfo, layContent, binding_layFooter,
          binding_layPostText, binding_layProfile, binding_photoLayout, textReadMore, textTitle,
          textViewFull);
    }
    // If text_read_more is the first missing view, the message is "Missing required view with ID:
    // " followed by its package:id/text_read_more resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
