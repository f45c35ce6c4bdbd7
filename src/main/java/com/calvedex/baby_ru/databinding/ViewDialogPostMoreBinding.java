/*
 * Wraps the view_dialog_post_more layout, a LinearLayout holding three text views, and keeps a
 * typed field for each. inflate builds the layout and passes its root to bind, which finds all
 * three children before constructing the binding.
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

public final class ViewDialogPostMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPostAbuse;

  @NonNull
  public final TextView tvPostBlock;

  @NonNull
  public final TextView tvPostShare;

  /**
   * Called only from bind, once all three views are known to be present.
   */
  private ViewDialogPostMoreBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPostAbuse,
      @NonNull TextView tvPostBlock, @NonNull TextView tvPostShare) {
    this.rootView = rootView;
    this.tvPostAbuse = tvPostAbuse;
    this.tvPostBlock = tvPostBlock;
    this.tvPostShare = tvPostShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDialogPostMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches on its own; addView does it here, so attachToParent true needs a
   * non-null parent.
   */
  @NonNull
  public static ViewDialogPostMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_dialog_post_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks tvPostAbuse, tvPostBlock and tvPostShare in that order. The first one not found ends
   * the block with id still holding its resource id, which then becomes the exception message.
   */
  @NonNull
  public static ViewDialogPostMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvPostAbuse;
      TextView tvPostAbuse = ViewBindings.findChildViewById(rootView, id);
      if (tvPostAbuse == null) {
        break missingId;
      }

      id = R.id.tvPostBlock;
      TextView tvPostBlock = ViewBindings.findChildViewById(rootView, id);
      if (tvPostBlock == null) {
        break missingId;
      }

      id = R.id.tvPostShare;
      TextView tvPostShare = ViewBindings.findChildViewById(rootView, id);
      if (tvPostShare == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other type throws ClassCastException.
      return new ViewDialogPostMoreBinding((LinearLayout) rootView, tvPostAbuse, tvPostBlock,
          tvPostShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
