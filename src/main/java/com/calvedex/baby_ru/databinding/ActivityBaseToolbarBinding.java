/*
 * Binds the activity_base_toolbar layout: a CoordinatorLayout root with a Toolbar and two
 * FrameLayouts, snackbarFrame and vContent. Instances come only from inflate or bind. bind
 * requires all three views and throws with the name of the first one it cannot find.
 */
package com.calvedex.baby_ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvedex.baby_ru.R;

/**
 * @noinspection ALL
 */
public final class ActivityBaseToolbarBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar myToolbar;

  @NonNull
  public final FrameLayout snackbarFrame;

  @NonNull
  public final FrameLayout vContent;

  private ActivityBaseToolbarBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Toolbar myToolbar, @NonNull FrameLayout snackbarFrame,
      @NonNull FrameLayout vContent) {
    this.rootView = rootView;
    this.myToolbar = myToolbar;
    this.snackbarFrame = snackbarFrame;
    this.vContent = vContent;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and addView is called afterwards if requested, so bind
    // always receives the inflated root itself.
    View root = inflater.inflate(R.layout.activity_base_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseToolbarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Checked in the order toolbar, snackbar frame, content. If snackbar_frame and vContent are
      // both missing, only snackbar_frame is named, because the break comes first.
      id = R.id.my_toolbar;
      Toolbar myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }

      id = R.id.snackbar_frame;
      FrameLayout snackbarFrame = ViewBindings.findChildViewById(rootView, id);
      if (snackbarFrame == null) {
        break missingId;
      }

      id = R.id.vContent;
      FrameLayout vContent = ViewBindings.findChildViewById(rootView, id);
      if (vContent == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a CoordinatorLayout.
      return new ActivityBaseToolbarBinding((CoordinatorLayout) rootView, myToolbar, snackbarFrame,
          vContent);
    }
    // The message is built from the resource entry name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
