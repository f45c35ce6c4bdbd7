/*
 * Gives typed access to the view tree of layout view_dialog_comment_other_more: a LinearLayout
 * root and two TextViews, tvCommentAbuse and tvCommentDelete. All construction goes through bind,
 * which finds both children by id and creates the instance only when both are present.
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

public final class ViewDialogCommentOtherMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCommentAbuse;

  @NonNull
  public final TextView tvCommentDelete;

  /**
   * Private; only bind calls it, with views already checked for null.
   */
  private ViewDialogCommentOtherMoreBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCommentAbuse, @NonNull TextView tvCommentDelete) {
    this.rootView = rootView;
    this.tvCommentAbuse = tvCommentAbuse;
    this.tvCommentDelete = tvCommentDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDialogCommentOtherMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDialogCommentOtherMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_dialog_comment_other_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDialogCommentOtherMoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // Checked first, so when both ids are absent the exception names tvCommentAbuse.
      id = R.id.tvCommentAbuse;
      TextView tvCommentAbuse = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentAbuse == null) {
        break missingId;
      }

      // Uses the same R.id.tvCommentDelete constant as ViewDialogCommentMoreBinding; each search
      // stays within its own root, so the two layouts do not interfere.
      id = R.id.tvCommentDelete;
      TextView tvCommentDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentDelete == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ViewDialogCommentOtherMoreBinding((LinearLayout) rootView, tvCommentAbuse,
          tvCommentDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
