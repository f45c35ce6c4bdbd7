/*
 * Binds the three views of the activity_community_members layout: a search field, a member list
 * and a divider, all under a RelativeLayout root. inflate builds the tree and calls bind. bind
 * looks up each child by id in turn and throws with the missing view's resource name on the first
 * failure.
 */
package com.calvedex.baby_ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvedex.baby_ru.R;

public final class ActivityCommunityMembersBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final RecyclerView listMembers;

  @NonNull
  public final View shadowDivider;

  private ActivityCommunityMembersBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText editSearch, @NonNull RecyclerView listMembers,
      @NonNull View shadowDivider) {
    this.rootView = rootView;
    this.editSearch = editSearch;
    this.listMembers = listMembers;
    this.shadowDivider = shadowDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommunityMembersBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root is returned detached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommunityMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs layout params only, and attaching is done below; a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_community_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommunityMembersBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Checked in order edit_search, list_members, shadow_divider; whichever is first to come
      // back null is the one named in the exception.
      id = R.id.edit_search;
      EditText editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.list_members;
      RecyclerView listMembers = ViewBindings.findChildViewById(rootView, id);
      if (listMembers == null) {
        break missingId;
      }

      id = R.id.shadow_divider;
      View shadowDivider = ViewBindings.findChildViewById(rootView, id);
      if (shadowDivider == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root and throws ClassCastException otherwise, after all
      // three lookups have succeeded.
      return new ActivityCommunityMembersBinding((RelativeLayout) rootView, editSearch, listMembers,
          shadowDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
