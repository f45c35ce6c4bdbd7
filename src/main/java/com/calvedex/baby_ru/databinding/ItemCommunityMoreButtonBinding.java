/*
 * Binds the item_community_more_button layout, a FrameLayout root holding one required
 * AppCompatButton, to a typed field. inflate builds the tree and bind either wraps it or throws
 * naming btn_choose_communities.
 */
package com.calvedex.baby_ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvedex.baby_ru.R;

public final class ItemCommunityMoreButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnChooseCommunities;

  private ItemCommunityMoreButtonBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnChooseCommunities) {
    this.rootView = rootView;
    this.btnChooseCommunities = btnChooseCommunities;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityMoreButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout params until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityMoreButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params during inflation; it is attached to below, and only
    // when the flag is true.
    View root = inflater.inflate(R.layout.item_community_more_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityMoreButtonBinding bind(@NonNull View rootView) {
    int id;
    // The only lookup sets id first, so a missing button makes the message name
    // btn_choose_communities.
    missingId: {
      id = R.id.btn_choose_communities;
      AppCompatButton btnChooseCommunities = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseCommunities == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, not the missing-view
      // error.
      return new ItemCommunityMoreButtonBinding((FrameLayout) rootView, btnChooseCommunities);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
