/*
 * Binds the three action texts of the dialog_comment_action layout, whose root is a
 * RelativeLayout, to final fields. Both inflate overloads end in bind, which looks the texts up
 * under the root in a fixed order and throws naming the first one missing.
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

/**
 * Instances exist only through bind, so each of the three text fields is non-null in any binding a
 * caller holds.
 */
public final class DialogCommentActionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textAddToBlacklist;

  @NonNull
  public final TextView textEdit;

  @NonNull
  public final TextView textRemove;

  private DialogCommentActionBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textAddToBlacklist, @NonNull TextView textEdit,
      @NonNull TextView textRemove) {
    this.rootView = rootView;
    this.textAddToBlacklist = textAddToBlacklist;
    this.textEdit = textEdit;
    this.textRemove = textRemove;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommentActionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and carries no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommentActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only lends layout parameters here; attachment is done by addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_comment_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommentActionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks to the throw below with id still naming that view; when all three are
    // present the binding is returned, with the root cast to RelativeLayout.
    missingId: {
      id = R.id.text_add_to_blacklist;
      TextView textAddToBlacklist = ViewBindings.findChildViewById(rootView, id);
      if (textAddToBlacklist == null) {
        break missingId;
      }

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

      return new DialogCommentActionBinding((RelativeLayout) rootView, textAddToBlacklist, textEdit,
          textRemove);
    }
    // Example: if text_edit is missing, text_add_to_blacklist was found, id is R.id.text_edit, and
    // its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
