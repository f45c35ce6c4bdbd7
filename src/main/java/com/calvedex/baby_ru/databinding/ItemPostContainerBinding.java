/*
 * Binds the post container layout. Its LinearLayout root holds a FrameLayout for content and a
 * LinearLayout for comments. Either inflate overload, or bind on an existing view, produces a
 * binding whose two fields are always set. bind looks up flContent first, so when both children
 * are absent the exception names flContent.
 */
package com.calvedex.baby_ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvedex.baby_ru.R;

public final class ItemPostContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final LinearLayout layoutPostComments;

  private ItemPostContainerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContent, @NonNull LinearLayout layoutPostComments) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.layoutPostComments = layoutPostComments;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater. addView below does it when asked and needs a
    // non-null parent in that case.
    View root = inflater.inflate(R.layout.item_post_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostContainerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A break leaves id at the failing lookup's id. For example, a missing comments list leaves it
    // at R.id.layout_postComments, and that name appears in the exception.
    missingId: {
      id = R.id.flContent;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      // The id mixes an underscore with camel case, and the field name follows it as
      // layoutPostComments.
      id = R.id.layout_postComments;
      LinearLayout layoutPostComments = ViewBindings.findChildViewById(rootView, id);
      if (layoutPostComments == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws ClassCastException here.
      return new ItemPostContainerBinding((LinearLayout) rootView, flContent, layoutPostComments);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
