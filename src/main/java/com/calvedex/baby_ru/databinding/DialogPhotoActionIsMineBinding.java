/*
 * Binds the dialog_photo_action_is_mine layout, a LinearLayout root with four required children,
 * into one object with a typed field for each. Both inflate methods hand the root to bind, which
 * finds the children in a fixed order. bind throws on the first missing one, so every field of a
 * returned binding is non-null.
 */
package com.calvedex.baby_ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvedex.baby_ru.R;

public final class DialogPhotoActionIsMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textEdit;

  @NonNull
  public final TextView textRemove;

  /**
   * Found by the same text_share id that the one-view photo action binding looks up.
   */
  @NonNull
  public final TextView textShare;

  @NonNull
  public final TextView textViewSavePhoto;

  /**
   * Private, so instances come only from bind once all four children are found.
   */
  private DialogPhotoActionIsMineBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textEdit, @NonNull TextView textRemove, @NonNull TextView textShare,
      @NonNull TextView textViewSavePhoto) {
    this.rootView = rootView;
    this.textEdit = textEdit;
    this.textRemove = textRemove;
    this.textShare = textShare;
    this.textViewSavePhoto = textViewSavePhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhotoActionIsMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhotoActionIsMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; a true attachToParent with a null parent fails
    // in addView below.
    View root = inflater.inflate(R.layout.dialog_photo_action_is_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhotoActionIsMineBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it naming the missing view; with text_edit
      // and text_share both absent, text_edit is reported.
      id = R.id.text_edit;
      TextView textEdit = ViewBindings.findChildViewById(rootView, id);
      if (textEdit == null) {
        break missingId;
      }

      id = R.id.text_remove;
      TextView textRemove = ViewBindings.findChildViewById(rootView, id);
      if (textRemove == null) {
        break missingId;
      }

      id = R.id.text_share;
      TextView textShare = ViewBindings.findChildViewById(rootView, id);
      if (textShare == null) {
        break missingId;
      }

      id = R.id.textView_savePhoto;
      TextView textViewSavePhoto = ViewBindings.findChildViewById(rootView, id);
      if (textViewSavePhoto == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws a ClassCastException at this cast.
      return new DialogPhotoActionIsMineBinding((LinearLayout) rootView, textEdit, textRemove,
          textShare, textViewSavePhoto);
    }
    // Reached only through a break; getResourceName gives the package:type/entry name of the
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
