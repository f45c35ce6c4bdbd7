/*
 * Binds item_bookmarks_folder, a RelativeLayout root with a divider View and two TextViews,
 * text_count and text_folder. inflate builds the tree, and bind looks up the three children in
 * order. It returns a fully populated binding or throws a NullPointerException for the first child
 * that is missing.
 */
package com.calvedex.baby_ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvedex.baby_ru.R;

public final class ItemBookmarksFolderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The divider is held as a plain View, so any view type carrying that ID in the layout satisfies
   * this field.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView textCount;

  @NonNull
  public final TextView textFolder;

  private ItemBookmarksFolderBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull TextView textCount, @NonNull TextView textFolder) {
    this.rootView = rootView;
    this.divider = divider;
    this.textCount = textCount;
    this.textFolder = textFolder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookmarksFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookmarksFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bookmarks_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookmarksFolderBinding bind(@NonNull View rootView) {
    int id;
    // The order is divider, text_count, text_folder. With the divider and text_count present but
    // text_folder missing, id is R.id.text_folder at the break and the exception names it.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.text_count;
      TextView textCount = ViewBindings.findChildViewById(rootView, id);
      if (textCount == null) {
        break missingId;
      }

      id = R.id.text_folder;
      TextView textFolder = ViewBindings.findChildViewById(rootView, id);
      if (textFolder == null) {
        break missingId;
      }

      // All three lookups have returned non-null by this point, and the root must be a
      // RelativeLayout for the cast to pass.
      return new ItemBookmarksFolderBinding((RelativeLayout) rootView, divider, textCount,
          textFolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
