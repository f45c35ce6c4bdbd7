/*
 * Binds the dialog_sharing_and_save_photo layout: a share text view plus an included item, whose
 * own binding is built from the found view. bind checks both ids in order, nests
 * TextviewMenuItemSaveBinding for the included view, and then builds the instance.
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

public final class DialogSharingAndSavePhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textShare;

  /**
   * Stores the included view's binding rather than the raw view, so callers reach its children
   * through that object.
   */
  @NonNull
  public final TextviewMenuItemSaveBinding textViewSavePhoto;

  private DialogSharingAndSavePhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textShare, @NonNull TextviewMenuItemSaveBinding textViewSavePhoto) {
    this.rootView = rootView;
    this.textShare = textShare;
    this.textViewSavePhoto = textViewSavePhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSharingAndSavePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSharingAndSavePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_sharing_and_save_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSharingAndSavePhotoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text_share;
      TextView textShare = ViewBindings.findChildViewById(rootView, id);
      if (textShare == null) {
        break missingId;
      }

      id = R.id.textView_savePhoto;
      // Typed as plain View, because only its existence is checked here; the nested bind call
      // below reads its contents.
      View textViewSavePhoto = ViewBindings.findChildViewById(rootView, id);
      if (textViewSavePhoto == null) {
        break missingId;
      }
      // Runs only after the null check has passed, so the nested binding always receives a
      // non-null view.
      TextviewMenuItemSaveBinding binding_textViewSavePhoto = TextviewMenuItemSaveBinding.bind(textViewSavePhoto);

      return new DialogSharingAndSavePhotoBinding((RelativeLayout) rootView, textShare,
          binding_textViewSavePhoto);
    }
    // Example: if textView_savePhoto is absent, id holds R.id.textView_savePhoto and that name is
    // reported; text_share is checked first, so a missing text_share is reported before it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
