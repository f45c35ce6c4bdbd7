/*
 * Binds the activity_fragment layout, whose root is a single FrameLayout also exposed as
 * contentViewPage. The binding holds the root under two names and does no child lookups.
 */
package com.calvedex.baby_ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calvedex.baby_ru.R;

public final class ActivityFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentViewPage;

  private ActivityFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentViewPage) {
    this.rootView = rootView;
    this.contentViewPage = contentViewPage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFragmentBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-ID path; a null root is the only check and throws
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // contentViewPage is the root itself; a root that is not a FrameLayout throws
    // ClassCastException.
    FrameLayout contentViewPage = (FrameLayout) rootView;

    return new ActivityFragmentBinding((FrameLayout) rootView, contentViewPage);
  }
}
