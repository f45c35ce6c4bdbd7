/*
 * Binds the view_dialog_post_more_self layout, a LinearLayout root with three text views. The
 * views are found once in bind and stored in final fields. Both inflate overloads end in bind, so
 * every path through this class runs the same missing-view check.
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

public final class ViewDialogPostMoreSelfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPostDelete;

  @NonNull
  public final TextView tvPostEdit;

  @NonNull
  public final TextView tvPostShare;

  /**
   * Private, so bind is the only way to build an instance, and it passes only views already found.
   */
  private ViewDialogPostMoreSelfBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPostDelete, @NonNull TextView tvPostEdit, @NonNull TextView tvPostShare) {
    this.rootView = rootView;
    this.tvPostDelete = tvPostDelete;
    this.tvPostEdit = tvPostEdit;
    this.tvPostShare = tvPostShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDialogPostMoreSelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and then adds the root to parent only when asked; attachToParent true with a
   * null parent fails at addView.
   */
  @NonNull
  public static ViewDialogPostMoreSelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_dialog_post_more_self, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup overwrites id before searching. If tvPostDelete is found but tvPostEdit is not,
   * the break leaves id at R.id.tvPostEdit, the exception names that view, and tvPostShare is
   * never looked up.
   */
  @NonNull
  public static ViewDialogPostMoreSelfBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvPostDelete;
      TextView tvPostDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvPostDelete == null) {
        break missingId;
      }

      id = R.id.tvPostEdit;
      TextView tvPostEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvPostEdit == null) {
        break missingId;
      }

      id = R.id.tvPostShare;
      TextView tvPostShare = ViewBindings.findChildViewById(rootView, id);
      if (tvPostShare == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout.
      return new ViewDialogPostMoreSelfBinding((LinearLayout) rootView, tvPostDelete, tvPostEdit,
          tvPostShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
