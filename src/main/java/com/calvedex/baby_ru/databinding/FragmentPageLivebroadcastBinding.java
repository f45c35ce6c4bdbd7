/*
 * Binds the fragment_page_livebroadcast layout, a FrameLayout root whose one required child is
 * containerFragment. inflate creates the view tree and hands it to bind, which throws a
 * NullPointerException naming container_fragment if that child is missing.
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

public final class FragmentPageLivebroadcastBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Child FrameLayout looked up by the container_fragment id; the binding adds nothing to it.
   */
  @NonNull
  public final FrameLayout containerFragment;

  private FragmentPageLivebroadcastBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout containerFragment) {
    this.rootView = rootView;
    this.containerFragment = containerFragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPageLivebroadcastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPageLivebroadcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated view rather than parent is returned. A non-null
    // parent gives it layout params, and attachToParent true requires a non-null parent for the
    // addView call.
    View root = inflater.inflate(R.layout.fragment_page_livebroadcast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPageLivebroadcastBinding bind(@NonNull View rootView) {
    // Looks below rootView for container_fragment. A missing view is reported through
    // getResourceName as a package:type/entry name.
    FrameLayout containerFragment = ViewBindings.findChildViewById(rootView, R.id.container_fragment);
    if (containerFragment == null) {
      String missingId = rootView.getResources().getResourceName(R.id.container_fragment);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Built only after the child was found, and the cast requires the layout root to be a
    // FrameLayout.
    return new FragmentPageLivebroadcastBinding((FrameLayout) rootView, containerFragment);
  }
}
