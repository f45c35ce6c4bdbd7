/*
 * Gives typed access to the view tree of layout view_dialog_comment_more: a LinearLayout root and
 * two TextViews, tvCommentDelete and tvCommentEdit. The inflate overloads build the tree and pass
 * it to bind, which is also the entry point for an already inflated tree.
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

public final class ViewDialogCommentMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCommentDelete;

  @NonNull
  public final TextView tvCommentEdit;

  /**
   * Private constructor; fields are fixed at creation and never reassigned.
   */
  private ViewDialogCommentMoreBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCommentDelete, @NonNull TextView tvCommentEdit) {
    this.rootView = rootView;
    this.tvCommentDelete = tvCommentDelete;
    this.tvCommentEdit = tvCommentEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDialogCommentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDialogCommentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching even when attachToParent is true, so addView below is the single
    // point where the root joins parent.
    View root = inflater.inflate(R.layout.view_dialog_comment_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDialogCommentMoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // Looked up before tvCommentEdit, so with both absent the exception names tvCommentDelete.
      id = R.id.tvCommentDelete;
      TextView tvCommentDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentDelete == null) {
        break missingId;
      }

      id = R.id.tvCommentEdit;
      TextView tvCommentEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentEdit == null) {
        break missingId;
      }

      return new ViewDialogCommentMoreBinding((LinearLayout) rootView, tvCommentDelete,
          tvCommentEdit);
    }
    // id still holds the value set just before the failing lookup, so the name matches the view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
