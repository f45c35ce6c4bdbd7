/*
 * Wraps the view_dialog_reaction_add layout, a FrameLayout root containing one RecyclerView.
 * inflate builds the layout and passes it to bind, which returns a binding only if rvEmojiList is
 * found.
 */
package com.calvedex.baby_ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvedex.baby_ru.R;

public final class ViewDialogReactionAddBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvEmojiList;

  /**
   * Reached only from bind once rvEmojiList is known to exist.
   */
  private ViewDialogReactionAddBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvEmojiList) {
    this.rootView = rootView;
    this.rvEmojiList = rvEmojiList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDialogReactionAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated detached and, if requested, added with addView; that requires a non-null
   * parent.
   */
  @NonNull
  public static ViewDialogReactionAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_dialog_reaction_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The only lookup is rvEmojiList, so a failure always reports that id.
   */
  @NonNull
  public static ViewDialogReactionAddBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvEmojiList;
      RecyclerView rvEmojiList = ViewBindings.findChildViewById(rootView, id);
      if (rvEmojiList == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new ViewDialogReactionAddBinding((FrameLayout) rootView, rvEmojiList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
