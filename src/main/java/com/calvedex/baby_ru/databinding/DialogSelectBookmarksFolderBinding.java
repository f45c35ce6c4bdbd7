/*
 * Binds the dialog_select_bookmarks_folder layout, a RelativeLayout root holding a folder list,
 * progress bar, header and folder-creation controls, to typed fields. inflate builds the tree and
 * hands the root to bind. bind resolves ten children by id in order, then calls the private
 * constructor. The root itself also fills the layRoot field, so the binding exposes it twice: once
 * through getRoot and once as a public field.
 */
package com.calvedex.baby_ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvedex.baby_ru.R;

public final class DialogSelectBookmarksFolderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkFolder;

  @NonNull
  public final EditText editNameFolder;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final RelativeLayout layCreateFolder;

  @NonNull
  public final RelativeLayout layDialog;

  /**
   * Holds the same object as rootView, because bind assigns the root here without a lookup.
   */
  @NonNull
  public final RelativeLayout layRoot;

  @NonNull
  public final RecyclerView listFolders;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textAdd;

  @NonNull
  public final TextView textCreateFolder;

  @NonNull
  public final TextView textHeader;

  private DialogSelectBookmarksFolderBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox checkFolder, @NonNull EditText editNameFolder,
      @NonNull ImageView imgCancel, @NonNull RelativeLayout layCreateFolder,
      @NonNull RelativeLayout layDialog, @NonNull RelativeLayout layRoot,
      @NonNull RecyclerView listFolders, @NonNull ProgressBar progressBar,
      @NonNull TextView textAdd, @NonNull TextView textCreateFolder, @NonNull TextView textHeader) {
    this.rootView = rootView;
    this.checkFolder = checkFolder;
    this.editNameFolder = editNameFolder;
    this.imgCancel = imgCancel;
    this.layCreateFolder = layCreateFolder;
    this.layDialog = layDialog;
    this.layRoot = layRoot;
    this.listFolders = listFolders;
    this.progressBar = progressBar;
    this.textAdd = textAdd;
    this.textCreateFolder = textCreateFolder;
    this.textHeader = textHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectBookmarksFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectBookmarksFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the branch below, so root is the layout's RelativeLayout and can be
    // passed to bind.
    View root = inflater.inflate(R.layout.dialog_select_bookmarks_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with NullPointerException naming the first id it cannot find; a root that is not a
   * RelativeLayout fails with ClassCastException instead.
   */
  @NonNull
  public static DialogSelectBookmarksFolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order here decides which id is reported when more than one view is absent.
      id = R.id.check_folder;
      CheckBox checkFolder = ViewBindings.findChildViewById(rootView, id);
      if (checkFolder == null) {
        break missingId;
      }

      id = R.id.edit_name_folder;
      EditText editNameFolder = ViewBindings.findChildViewById(rootView, id);
      if (editNameFolder == null) {
        break missingId;
      }

      id = R.id.img_cancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.lay_create_folder;
      RelativeLayout layCreateFolder = ViewBindings.findChildViewById(rootView, id);
      if (layCreateFolder == null) {
        break missingId;
      }

      id = R.id.lay_dialog;
      RelativeLayout layDialog = ViewBindings.findChildViewById(rootView, id);
      if (layDialog == null) {
        break missingId;
      }

      // No lookup and no null check are made, so this step can never take the missing-view path;
      // the cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout layRoot = (RelativeLayout) rootView;

      id = R.id.list_folders;
      // This lookup runs after the layRoot step but is reported like any other, because id was
      // last set to lay_dialog and is now reassigned before the search.
      RecyclerView listFolders = ViewBindings.findChildViewById(rootView, id);
      if (listFolders == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_add;
      TextView textAdd = ViewBindings.findChildViewById(rootView, id);
      if (textAdd == null) {
        break missingId;
      }

      id = R.id.text_create_folder;
      TextView textCreateFolder = ViewBindings.findChildViewById(rootView, id);
      if (textCreateFolder == null) {
        break missingId;
      }

      id = R.id.text_header;
      TextView textHeader = ViewBindings.findChildViewById(rootView, id);
      if (textHeader == null) {
        break missingId;
      }

      // rootView is cast again here; it and layRoot refer to the same view.
      return new DialogSelectBookmarksFolderBinding((RelativeLayout) rootView, checkFolder,
          editNameFolder, imgCancel, layCreateFolder, layDialog, layRoot, listFolders, progressBar,
          textAdd, textCreateFolder, textHeader);
    }
    // Example: if text_add is absent, every earlier lookup passes, id holds R.id.text_add, and the
    // message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
