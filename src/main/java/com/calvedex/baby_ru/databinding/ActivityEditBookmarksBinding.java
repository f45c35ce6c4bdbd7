/*
 * Binds the activity_edit_bookmarks layout, whose root must be a RelativeLayout, to typed fields
 * for its folder list and shadow divider. Either inflate overload inflates the layout and hands
 * the root to bind. bind looks up each child by ID in field order and builds the immutable
 * binding, or throws on the first missing view.
 */
package com.calvedex.baby_ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvedex.baby_ru.R;

public final class ActivityEditBookmarksBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView listFolders;

  @NonNull
  public final View shadowDivider;

  private ActivityEditBookmarksBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView listFolders, @NonNull View shadowDivider) {
    this.rootView = rootView;
    this.listFolders = listFolders;
    this.shadowDivider = shadowDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditBookmarksBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditBookmarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and the root is added afterwards, so bind sees the
    // same tree either way. Here parent only supplies layout params. With attachToParent true,
    // parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.activity_edit_bookmarks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditBookmarksBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.list_folders;
      RecyclerView listFolders = ViewBindings.findChildViewById(rootView, id);
      if (listFolders == null) {
        break missingId;
      }

      id = R.id.shadow_divider;
      View shadowDivider = ViewBindings.findChildViewById(rootView, id);
      if (shadowDivider == null) {
        break missingId;
      }

      return new ActivityEditBookmarksBinding((RelativeLayout) rootView, listFolders,
          shadowDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
