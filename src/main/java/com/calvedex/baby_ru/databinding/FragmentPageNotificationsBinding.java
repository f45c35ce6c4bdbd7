/*
 * Wraps fragment_page_notifications in a binding with one required FrameLayout child,
 * flContentNotifications. inflate creates the tree and passes it to bind, which finds the child,
 * casts the root to FrameLayout, and throws if the child is absent.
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

public final class FragmentPageNotificationsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContentNotifications;

  private FragmentPageNotificationsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContentNotifications) {
    this.rootView = rootView;
    this.flContentNotifications = flContentNotifications;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPageNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPageNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the result the layout's own root, which bind
    // expects. addView then attaches it only when asked.
    View root = inflater.inflate(R.layout.fragment_page_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPageNotificationsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flContentNotifications;
      FrameLayout flContentNotifications = ViewBindings.findChildViewById(rootView, id);
      if (flContentNotifications == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a FrameLayout. A root of any other type
      // fails here with a ClassCastException after the child lookup has succeeded.
      return new FragmentPageNotificationsBinding((FrameLayout) rootView, flContentNotifications);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
