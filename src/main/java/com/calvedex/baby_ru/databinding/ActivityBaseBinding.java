/*
 * Binds the activity_base layout: a CoordinatorLayout root holding a FrameLayout content container
 * and two included sub-layouts. The included roots are not kept as bare views; each is wrapped in
 * its own binding type, PopupGetFeedbackBinding and ProgressLayoutBinding. Callers therefore reach
 * the views inside those sub-layouts through the two nested binding objects.
 */
package com.calvedex.baby_ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvedex.baby_ru.R;

/**
 * @noinspection ALL
 */
public final class ActivityBaseBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout contRoot;

  @NonNull
  public final PopupGetFeedbackBinding layGetFeedbackPopap;

  @NonNull
  public final ProgressLayoutBinding myProgress;

  private ActivityBaseBinding(@NonNull CoordinatorLayout rootView, @NonNull FrameLayout contRoot,
      @NonNull PopupGetFeedbackBinding layGetFeedbackPopap,
      @NonNull ProgressLayoutBinding myProgress) {
    this.rootView = rootView;
    this.contRoot = contRoot;
    this.layGetFeedbackPopap = layGetFeedbackPopap;
    this.myProgress = myProgress;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other inflate overloads, attachToParent true needs a non-null parent, because
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cont_root;
      FrameLayout contRoot = ViewBindings.findChildViewById(rootView, id);
      if (contRoot == null) {
        break missingId;
      }

      // The included root is found and checked for null before it goes to the nested bind, so the
      // nested binding never receives null.
      id = R.id.lay_get_feedback_popap;
      View layGetFeedbackPopap = ViewBindings.findChildViewById(rootView, id);
      if (layGetFeedbackPopap == null) {
        break missingId;
      }
      PopupGetFeedbackBinding binding_layGetFeedbackPopap = PopupGetFeedbackBinding.bind(layGetFeedbackPopap);

      // id changes only after the popup binding is built, so a missing my_progress view is
      // reported under its own id.
      id = R.id.my_progress;
      View myProgress = ViewBindings.findChildViewById(rootView, id);
      if (myProgress == null) {
        break missingId;
      }
      ProgressLayoutBinding binding_myProgress = ProgressLayoutBinding.bind(myProgress);

      // Passes the nested bindings rather than the raw included views, so the fields give typed
      // access to their children.
      return new ActivityBaseBinding((CoordinatorLayout) rootView, contRoot,
          binding_layGetFeedbackPopap, binding_myProgress);
    }
    // Resolves whichever of the three ids was set last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
