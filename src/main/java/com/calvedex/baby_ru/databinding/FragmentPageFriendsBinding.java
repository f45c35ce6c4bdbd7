/*
 * Binds the fragment_page_friends layout, a FrameLayout root with a single required child
 * FrameLayout, flContainer. inflate builds the tree and calls bind, and bind throws a
 * NullPointerException with the child's resource name when flContainer cannot be found.
 */
package com.calvedex.baby_ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvedex.baby_ru.R;

public final class FragmentPageFriendsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Child container found under the root by the flContainer id; nothing is placed in it here.
   */
  @NonNull
  public final FrameLayout flContainer;

  private FragmentPageFriendsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContainer) {
    this.rootView = rootView;
    this.flContainer = flContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPageFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPageFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root itself. A given parent
    // supplies its layout params, and when attachToParent is true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.fragment_page_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPageFriendsBinding bind(@NonNull View rootView) {
    // A null result means no view with this id exists under rootView, which makes bind fail
    // instead of returning a partial binding.
    FrameLayout flContainer = ViewBindings.findChildViewById(rootView, R.id.flContainer);
    if (flContainer == null) {
      String missingId = rootView.getResources().getResourceName(R.id.flContainer);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FragmentPageFriendsBinding((FrameLayout) rootView, flContainer);
  }
}
