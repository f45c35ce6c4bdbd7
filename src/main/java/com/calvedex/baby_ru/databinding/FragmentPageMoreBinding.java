/*
 * Binds fragment_page_more to typed fields for a settings ImageView and a RecyclerView. The
 * inflate overloads produce the root view and pass it to bind, which looks up each child in turn,
 * casts the root to FrameLayout and returns the binding. The first missing child ends the lookup
 * with a NullPointerException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvedex.baby_ru.R;

public final class FragmentPageMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final RecyclerView rvItems;

  private FragmentPageMoreBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivSettings,
      @NonNull RecyclerView rvItems) {
    this.rootView = rootView;
    this.ivSettings = ivSettings;
    this.rvItems = rvItems;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPageMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPageMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_page_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPageMoreBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null. id is overwritten before each one, so
    // if ivSettings is found but rvItems is not, id still equals R.id.rvItems and the message
    // names it.
    missingId: {
      id = R.id.ivSettings;
      ImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.rvItems;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      return new FragmentPageMoreBinding((FrameLayout) rootView, ivSettings, rvItems);
    }
    // getResourceName yields the full name, in the form package:id/entry, so the exception text
    // identifies the missing ID by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
