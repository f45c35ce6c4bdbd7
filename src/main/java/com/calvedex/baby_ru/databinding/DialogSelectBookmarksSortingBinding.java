/*
 * Binds the dialog_select_bookmarks_sorting layout, a RelativeLayout root holding a dialog
 * container, a list and a progress bar, to typed fields. inflate builds the tree and passes the
 * root to bind, which checks three child ids in order and reuses the root itself as layRoot.
 */
package com.calvedex.baby_ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvedex.baby_ru.R;

public final class DialogSelectBookmarksSortingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layDialog;

  /**
   * Holds the same object as getRoot returns, because bind fills it from the root without a
   * lookup.
   */
  @NonNull
  public final RelativeLayout layRoot;

  @NonNull
  public final RecyclerView listFolders;

  @NonNull
  public final ProgressBar progressBar;

  private DialogSelectBookmarksSortingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layDialog, @NonNull RelativeLayout layRoot,
      @NonNull RecyclerView listFolders, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.layDialog = layDialog;
    this.layRoot = layRoot;
    this.listFolders = listFolders;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectBookmarksSortingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectBookmarksSortingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_select_bookmarks_sorting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectBookmarksSortingBinding bind(@NonNull View rootView) {
    int id;
    // After a failed lookup the break lands below this block with id still set to the id that
    // failed.
    missingId: {
      id = R.id.lay_dialog;
      RelativeLayout layDialog = ViewBindings.findChildViewById(rootView, id);
      if (layDialog == null) {
        break missingId;
      }

      // No lookup or null check happens here, so this step never reports a missing view; a root
      // that is not a RelativeLayout throws ClassCastException.
      RelativeLayout layRoot = (RelativeLayout) rootView;

      id = R.id.list_folders;
      RecyclerView listFolders = ViewBindings.findChildViewById(rootView, id);
      if (listFolders == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Both the first argument and layRoot are the passed root.
      return new DialogSelectBookmarksSortingBinding((RelativeLayout) rootView, layDialog, layRoot,
          listFolders, progressBar);
    }
    // Example: if list_folders is missing, id was reassigned to R.id.list_folders before the
    // failed lookup, so that name is reported and not lay_dialog.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
