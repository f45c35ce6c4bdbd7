/*
 * Binds item_bookmarks_folder_edit_add_folder, a RelativeLayout root with an EditText, an
 * ImageView and a TextView. Both inflate overloads converge on bind, which resolves the three
 * children by ID, casts the root to RelativeLayout and constructs the binding through the private
 * constructor. The first child not found stops the lookup and raises a NullPointerException
 * carrying that child's resource name.
 */
package com.calvedex.baby_ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvedex.baby_ru.R;

public final class ItemBookmarksFolderEditAddFolderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText editNameFolder;

  @NonNull
  public final ImageView imgRemove;

  @NonNull
  public final TextView textAddFolder;

  private ItemBookmarksFolderEditAddFolderBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText editNameFolder, @NonNull ImageView imgRemove,
      @NonNull TextView textAddFolder) {
    this.rootView = rootView;
    this.editNameFolder = editNameFolder;
    this.imgRemove = imgRemove;
    this.textAddFolder = textAddFolder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookmarksFolderEditAddFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookmarksFolderEditAddFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root, which bind needs
    // for its cast. Attachment happens afterwards, only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_bookmarks_folder_edit_add_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookmarksFolderEditAddFolderBinding bind(@NonNull View rootView) {
    int id;
    // edit_name_folder, img_remove and text_add_folder are searched for in that order. If
    // edit_name_folder is absent, the other two are not looked up and id stays
    // R.id.edit_name_folder.
    missingId: {
      id = R.id.edit_name_folder;
      EditText editNameFolder = ViewBindings.findChildViewById(rootView, id);
      if (editNameFolder == null) {
        break missingId;
      }

      id = R.id.img_remove;
      ImageView imgRemove = ViewBindings.findChildViewById(rootView, id);
      if (imgRemove == null) {
        break missingId;
      }

      id = R.id.text_add_folder;
      TextView textAddFolder = ViewBindings.findChildViewById(rootView, id);
      if (textAddFolder == null) {
        break missingId;
      }

      return new ItemBookmarksFolderEditAddFolderBinding((RelativeLayout) rootView, editNameFolder,
          imgRemove, textAddFolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
