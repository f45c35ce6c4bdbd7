/*
 * Gives typed access to the views of the fragment_community layout. Both inflate overloads build
 * the view tree from that layout and pass its root to bind. bind finds each required child by id
 * and either builds the binding or throws, naming the first id it could not find. The constructor
 * is private, so bind is the only way an instance is made, and every field is non-null once one
 * exists.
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

public final class FragmentCommunityBinding implements ViewBinding {
  /**
   * Root of the tree, typed RelativeLayout because bind casts the view it was given; getRoot
   * returns it as is.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgAccessDenied;

  @NonNull
  public final ImageView imgNoData;

  /**
   * Same object as rootView, because bind assigns the cast root here instead of searching for a
   * child.
   */
  @NonNull
  public final RelativeLayout layContainer;

  @NonNull
  public final RelativeLayout layoutNoData;

  @NonNull
  public final RecyclerView recyclerCommunities;

  @NonNull
  public final RecyclerView recyclerCommunitiesRecommended;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutRecommended;

  @NonNull
  public final TextView textHeader;

  @NonNull
  public final TextView textNoData;

  /**
   * Only stores references; being private, it is reached just from bind, after every argument has
   * passed its null check.
   */
  private FragmentCommunityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgAccessDenied, @NonNull ImageView imgNoData,
      @NonNull RelativeLayout layContainer, @NonNull RelativeLayout layoutNoData,
      @NonNull RecyclerView recyclerCommunities,
      @NonNull RecyclerView recyclerCommunitiesRecommended,
      @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull SwipeRefreshLayout swipeRefreshLayoutRecommended, @NonNull TextView textHeader,
      @NonNull TextView textNoData) {
    this.rootView = rootView;
    this.imgAccessDenied = imgAccessDenied;
    this.imgNoData = imgNoData;
    this.layContainer = layContainer;
    this.layoutNoData = layoutNoData;
    this.recyclerCommunities = recyclerCommunities;
    this.recyclerCommunitiesRecommended = recyclerCommunitiesRecommended;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.swipeRefreshLayoutRecommended = swipeRefreshLayoutRecommended;
    this.textHeader = textHeader;
    this.textNoData = textNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for no parent and no attaching, so the root it returns is not in any container.
   */
  @NonNull
  public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater would otherwise return the parent,
    // not the layout's root that bind needs. The parent still supplies layout params, and addView
    // attaches the root by hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunityBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Lookups run in this order, so when two views are absent the earlier one is reported: with
    // both img_no_data and text_no_data gone, the message names img_no_data.
    missingId: {
      id = R.id.img_access_denied;
      ImageView imgAccessDenied = ViewBindings.findChildViewById(rootView, id);
      if (imgAccessDenied == null) {
        break missingId;
      }

      id = R.id.img_no_data;
      ImageView imgNoData = ViewBindings.findChildViewById(rootView, id);
      if (imgNoData == null) {
        break missingId;
      }

      // Not looked up or null-checked, because the container is the root itself; a root that is
      // not a RelativeLayout throws ClassCastException here, before any later id is tried.
      RelativeLayout layContainer = (RelativeLayout) rootView;

      id = R.id.layout_noData;
      RelativeLayout layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }

      id = R.id.recycler_communities;
      RecyclerView recyclerCommunities = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCommunities == null) {
        break missingId;
      }

      id = R.id.recycler_communities_recommended;
      RecyclerView recyclerCommunitiesRecommended = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCommunitiesRecommended == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout_recommended;
      SwipeRefreshLayout swipeRefreshLayoutRecommended = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayoutRecommended == null) {
        break missingId;
      }

      id = R.id.text_header;
      TextView textHeader = ViewBindings.findChildViewById(rootView, id);
      if (textHeader == null) {
        break missingId;
      }

      id = R.id.text_no_data;
      TextView textNoData = ViewBindings.findChildViewById(rootView, id);
      if (textNoData == null) {
        break missingId;
      }

      return new FragmentCommunityBinding((RelativeLayout) rootView, imgAccessDenied, imgNoData,
          layContainer, layoutNoData, recyclerCommunities, recyclerCommunitiesRecommended,
          swipeRefreshLayout, swipeRefreshLayoutRecommended, textHeader, textNoData);
    }
    // Reached only through a break, with id still holding the id that failed; getResourceName
    // turns it into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
