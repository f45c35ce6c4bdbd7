/*
 * Binds the dialog_post_action_is_mine layout, a LinearLayout root with five text items, into
 * typed fields. Control follows the same path as the other bindings here: inflate creates the
 * views, and bind resolves each child by id before the private constructor stores them. No lookup
 * result is optional, so a single absent id aborts the whole bind.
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

public final class DialogPostActionIsMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textAddToBookmarks;

  @NonNull
  public final TextView textEdit;

  @NonNull
  public final TextView textInvite;

  @NonNull
  public final TextView textRemove;

  @NonNull
  public final TextView textShare;

  private DialogPostActionIsMineBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textAddToBookmarks, @NonNull TextView textEdit,
      @NonNull TextView textInvite, @NonNull TextView textRemove, @NonNull TextView textShare) {
    this.rootView = rootView;
    this.textAddToBookmarks = textAddToBookmarks;
    this.textEdit = textEdit;
    this.textInvite = textInvite;
    this.textRemove = textRemove;
    this.textShare = textShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPostActionIsMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPostActionIsMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_post_action_is_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPostActionIsMineBinding bind(@NonNull View rootView) {
    int id;
    // A break from any failed lookup skips the return and falls through to the error code below;
    // the block cannot end normally because its last statement returns.
    missingId: {
      // The checks run top to bottom, and the first absent id ends the search.
      id = R.id.text_add_to_bookmarks;
      TextView textAddToBookmarks = ViewBindings.findChildViewById(rootView, id);
      if (textAddToBookmarks == null) {
        break missingId;
      }

      id = R.id.text_edit;
      TextView textEdit = ViewBindings.findChildViewById(rootView, id);
      if (textEdit == null) {
        break missingId;
      }

      id = R.id.text_invite;
      TextView textInvite = ViewBindings.findChildViewById(rootView, id);
      if (textInvite == null) {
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

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogPostActionIsMineBinding((LinearLayout) rootView, textAddToBookmarks, textEdit,
          textInvite, textRemove, textShare);
    }
    // Example: if only text_remove is missing, the first three lookups pass, id holds
    // R.id.text_remove, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
