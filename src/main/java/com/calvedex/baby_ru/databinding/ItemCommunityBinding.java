/*
 * Binds the item_community layout, a RelativeLayout root with nine required children, to typed
 * final fields. The inflate overloads build the tree and pass it to bind, which looks up each
 * child by id in declaration order. It either builds the binding or stops at the first null and
 * throws with that id's resource name. Unlike ItemCommunitiesBinding, this binding exposes the
 * root only through getRoot, as no field aliases it, and it has no description view.
 */
package com.calvedex.baby_ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvedex.baby_ru.R;

public final class ItemCommunityBinding implements ViewBinding {
  /**
   * The only reference to the root; no public field holds it, so callers reach it through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnJoinstatus;

  @NonNull
  public final FrameLayout containerJoin;

  @NonNull
  public final RelativeLayout containerName;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ProgressBar progressJoin;

  @NonNull
  public final TextView textCountPosts;

  @NonNull
  public final TextView textCountUsers;

  @NonNull
  public final TextView textName;

  private ItemCommunityBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnJoinstatus, @NonNull FrameLayout containerJoin,
      @NonNull RelativeLayout containerName, @NonNull View divider, @NonNull ImageView imgAvatar,
      @NonNull ProgressBar progressJoin, @NonNull TextView textCountPosts,
      @NonNull TextView textCountUsers, @NonNull TextView textName) {
    this.rootView = rootView;
    this.btnJoinstatus = btnJoinstatus;
    this.containerJoin = containerJoin;
    this.containerName = containerName;
    this.divider = divider;
    this.imgAvatar = imgAvatar;
    this.progressJoin = progressJoin;
    this.textCountPosts = textCountPosts;
    this.textCountUsers = textCountUsers;
    this.textName = textName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving the root free of container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only guides the layout params the inflater builds; attaching stays
    // under this method's control below.
    View root = inflater.inflate(R.layout.item_community, parent, false);
    // Attaching calls addView on the parent, so a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each lookup sets id before searching, so when a search returns null the break leaves that
    // exact id behind; for example, a layout lacking progress_join but holding the five ids before
    // it reports progress_join.
    missingId: {
      id = R.id.btn_joinstatus;
      AppCompatButton btnJoinstatus = ViewBindings.findChildViewById(rootView, id);
      if (btnJoinstatus == null) {
        break missingId;
      }

      id = R.id.container_join;
      FrameLayout containerJoin = ViewBindings.findChildViewById(rootView, id);
      if (containerJoin == null) {
        break missingId;
      }

      id = R.id.container_name;
      RelativeLayout containerName = ViewBindings.findChildViewById(rootView, id);
      if (containerName == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.progress_join;
      ProgressBar progressJoin = ViewBindings.findChildViewById(rootView, id);
      if (progressJoin == null) {
        break missingId;
      }

      id = R.id.text_count_posts;
      TextView textCountPosts = ViewBindings.findChildViewById(rootView, id);
      if (textCountPosts == null) {
        break missingId;
      }

      id = R.id.text_count_users;
      TextView textCountUsers = ViewBindings.findChildViewById(rootView, id);
      if (textCountUsers == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      // The root is cast only here; a root of another type throws ClassCastException after all
      // nine lookups have passed.
      return new ItemCommunityBinding((RelativeLayout) rootView, btnJoinstatus, containerJoin,
          containerName, divider, imgAvatar, progressJoin, textCountPosts, textCountUsers,
          textName);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // the layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
