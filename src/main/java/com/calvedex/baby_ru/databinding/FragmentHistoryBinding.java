/*
 * Gives typed access to the views of the fragment_history layout, whose root is a FrameLayout. The
 * inflate overloads build the tree and pass its root to bind. bind finds each required child by
 * id, wraps the lay_no_data_history sub-layout through LayHistoryNoDataBinding.bind, and throws
 * naming the first id it cannot find.
 */
package com.calvedex.baby_ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvedex.baby_ru.R;

public final class FragmentHistoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgAccessDenied;

  /**
   * A binding object, not a view: bind wraps the found child with LayHistoryNoDataBinding.bind.
   */
  @NonNull
  public final LayHistoryNoDataBinding layNoDataHistory;

  @NonNull
  public final RecyclerView listNewsfeed;

  /**
   * Typed as plain View, so bind accepts any view class under the shadow_divider id.
   */
  @NonNull
  public final View shadowDivider;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentHistoryBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgAccessDenied,
      @NonNull LayHistoryNoDataBinding layNoDataHistory, @NonNull RecyclerView listNewsfeed,
      @NonNull View shadowDivider, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.imgAccessDenied = imgAccessDenied;
    this.layNoDataHistory = layNoDataHistory;
    this.listNewsfeed = listNewsfeed;
    this.shadowDivider = shadowDivider;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's root rather than the parent.
    // The parent only supplies layout params and addView does the attaching, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Order matters for the report: if both list_newsfeed and swipeRefreshLayout are missing, only
    // list_newsfeed is named.
    missingId: {
      id = R.id.img_access_denied;
      ImageView imgAccessDenied = ViewBindings.findChildViewById(rootView, id);
      if (imgAccessDenied == null) {
        break missingId;
      }

      id = R.id.lay_no_data_history;
      View layNoDataHistory = ViewBindings.findChildViewById(rootView, id);
      if (layNoDataHistory == null) {
        break missingId;
      }
      LayHistoryNoDataBinding binding_layNoDataHistory = LayHistoryNoDataBinding.bind(layNoDataHistory);

      id = R.id.list_newsfeed;
      RecyclerView listNewsfeed = ViewBindings.findChildViewById(rootView, id);
      if (listNewsfeed == null) {
        break missingId;
      }

      id = R.id.shadow_divider;
      View shadowDivider = ViewBindings.findChildViewById(rootView, id);
      if (shadowDivider == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given root is not a FrameLayout, and it runs
      // only after every lookup has passed.
      return new FragmentHistoryBinding((FrameLayout) rootView, imgAccessDenied,
          binding_layNoDataHistory, listNewsfeed, shadowDivider, swipeRefreshLayout);
    }
    // Reached only via break, with id holding the failed id, which getResourceName turns into a
    // readable package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
