/*
 * Binds the textview_menu_item_save layout, whose root is itself a TextView, so there is nothing
 * to look up: bind only null-checks and casts the given view. Both getRoot and textViewSavePhoto
 * return that same TextView object.
 */
package com.calvedex.baby_ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calvedex.baby_ru.R;

public final class TextviewMenuItemSaveBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textViewSavePhoto;

  private TextviewMenuItemSaveBinding(@NonNull TextView rootView,
      @NonNull TextView textViewSavePhoto) {
    this.rootView = rootView;
    this.textViewSavePhoto = textViewSavePhoto;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TextviewMenuItemSaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextviewMenuItemSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.textview_menu_item_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextviewMenuItemSaveBinding bind(@NonNull View rootView) {
    // Unlike the other bind methods in this package, a null root fails here with the bare message
    // rootView rather than a resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a TextView throws ClassCastException here; no child search happens.
    TextView textViewSavePhoto = (TextView) rootView;

    return new TextviewMenuItemSaveBinding((TextView) rootView, textViewSavePhoto);
  }
}
