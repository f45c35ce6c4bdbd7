/*
 * Gives typed access to the views of the fragment_journal layout. The inflate overloads build the
 * tree from that layout and pass its root to bind. bind finds each required child by id in a fixed
 * order and either builds the binding or throws, naming the first id it cannot find. The private
 * constructor makes bind the only source of instances, so no field is null in one.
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

public final class FragmentJournalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgAccessDenied;

  @NonNull
  public final ImageView imgNoData;

  /**
   * Refers to the same RelativeLayout as rootView, because bind assigns the cast root instead of
   * searching for a child.
   */
  @NonNull
  public final RelativeLayout layContainer;

  @NonNull
  public final RecyclerView listPosts;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView textNoData;

  @NonNull
  public final TextView txtHeader;

  private FragmentJournalBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgAccessDenied, @NonNull ImageView imgNoData,
      @NonNull RelativeLayout layContainer, @NonNull RecyclerView listPosts,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView textNoData,
      @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.imgAccessDenied = imgAccessDenied;
    this.imgNoData = imgNoData;
    this.layContainer = layContainer;
    this.listPosts = listPosts;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textNoData = textNoData;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJournalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJournalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's root, not the parent; addView
    // attaches it afterward, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_journal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJournalBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // The first absent id stops the rest: with list_posts and txt_header both missing, the message
    // names list_posts.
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

      // The container is the root itself, so it gets no lookup or null check; a root that is not a
      // RelativeLayout throws ClassCastException here, before list_posts is looked up.
      RelativeLayout layContainer = (RelativeLayout) rootView;

      id = R.id.list_posts;
      RecyclerView listPosts = ViewBindings.findChildViewById(rootView, id);
      if (listPosts == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.text_no_data;
      TextView textNoData = ViewBindings.findChildViewById(rootView, id);
      if (textNoData == null) {
        break missingId;
      }

      id = R.id.txt_header;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      return new FragmentJournalBinding((RelativeLayout) rootView, imgAccessDenied, imgNoData,
          layContainer, listPosts, swipeRefreshLayout, textNoData, txtHeader);
    }
    // Reached only via break; id still holds the failed id, which getResourceName renders as a
    // package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
