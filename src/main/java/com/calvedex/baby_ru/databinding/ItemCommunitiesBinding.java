/*
 * Binds the item_communities layout, a RelativeLayout root with ten required child views, to
 * eleven final typed fields, one of which is the root itself. The inflate overloads create the
 * tree and hand it to bind. bind finds each child by id in the order the fields are declared and
 * either builds the binding or throws, naming the first id whose lookup came back null. The
 * private root field and itemContainer both refer to the same RelativeLayout, so changes through
 * either show in the same row.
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

public final class ItemCommunitiesBinding implements ViewBinding {
  /**
   * Holds the same RelativeLayout as itemContainer, and getRoot returns it.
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

  /**
   * Filled by casting the root in bind, never by an id lookup, so a missing-view error can never
   * name it.
   */
  @NonNull
  public final RelativeLayout itemContainer;

  @NonNull
  public final ProgressBar progressJoin;

  @NonNull
  public final TextView textCountPosts;

  @NonNull
  public final TextView textCountUsers;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textName;

  private ItemCommunitiesBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnJoinstatus, @NonNull FrameLayout containerJoin,
      @NonNull RelativeLayout containerName, @NonNull View divider, @NonNull ImageView imgAvatar,
      @NonNull RelativeLayout itemContainer, @NonNull ProgressBar progressJoin,
      @NonNull TextView textCountPosts, @NonNull TextView textCountUsers,
      @NonNull TextView textDescription, @NonNull TextView textName) {
    this.rootView = rootView;
    this.btnJoinstatus = btnJoinstatus;
    this.containerJoin = containerJoin;
    this.containerName = containerName;
    this.divider = divider;
    this.imgAvatar = imgAvatar;
    this.itemContainer = itemContainer;
    this.progressJoin = progressJoin;
    this.textCountPosts = textCountPosts;
    this.textCountUsers = textCountUsers;
    this.textDescription = textDescription;
    this.textName = textName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunitiesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the returned root has no container layout params until a
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets the inflater build layout params that suit that
    // parent; attaching, if asked for, is done separately below.
    View root = inflater.inflate(R.layout.item_communities, parent, false);
    // A true flag with a null parent fails at addView, so callers who attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunitiesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The ten lookups run in sequence; with both btn_joinstatus and text_name absent, the error
    // names btn_joinstatus, since it is checked first and the block is left at once.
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

      // Placed between lookups, yet it is a plain cast: a root of another type ends bind with
      // ClassCastException rather than the missing-view message.
      RelativeLayout itemContainer = (RelativeLayout) rootView;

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

      id = R.id.text_description;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so no constructor argument is null.
      return new ItemCommunitiesBinding((RelativeLayout) rootView, btnJoinstatus, containerJoin,
          containerName, divider, imgAvatar, itemContainer, progressJoin, textCountPosts,
          textCountUsers, textDescription, textName);
    }
    // id here is the last one assigned before the break, which is the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
