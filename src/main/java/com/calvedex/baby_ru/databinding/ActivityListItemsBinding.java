/*
 * Binds the activity_list_items layout, a RelativeLayout root holding a user list and a shadow
 * divider, to typed fields. Either inflate overload ends in bind, which looks up both IDs in order
 * beneath the root. bind builds the binding only when both are found; otherwise it throws a
 * NullPointerException with the missing ID's resource name.
 */
package com.calvedex.baby_ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvedex.baby_ru.R;

public final class ActivityListItemsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView listUsers;

  @NonNull
  public final View shadowDivider;

  private ActivityListItemsBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView listUsers, @NonNull View shadowDivider) {
    this.rootView = rootView;
    this.listUsers = listUsers;
    this.shadowDivider = shadowDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_list_items, parent, false);
    // Inflation never attaches; the root is added here when asked, which requires a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListItemsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the ID of the lookup in progress, so a break from either check reports that view.
    missingId: {
      id = R.id.list_users;
      RecyclerView listUsers = ViewBindings.findChildViewById(rootView, id);
      if (listUsers == null) {
        break missingId;
      }

      id = R.id.shadow_divider;
      View shadowDivider = ViewBindings.findChildViewById(rootView, id);
      if (shadowDivider == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a RelativeLayout.
      return new ActivityListItemsBinding((RelativeLayout) rootView, listUsers, shadowDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
