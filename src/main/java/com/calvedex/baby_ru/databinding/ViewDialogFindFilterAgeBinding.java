/*
 * Gives typed access to the view tree of layout view_dialog_find_filter_age: a ConstraintLayout
 * root holding two ImageViews and seven TextViews. The inflate overloads build the tree and hand
 * it to bind, which checks the nine children in a fixed order and builds the instance only when
 * all are found. A missing child ends the search at once and is reported by resource name in a
 * NullPointerException.
 */
package com.calvedex.baby_ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvedex.baby_ru.R;

public final class ViewDialogFindFilterAgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCheck;

  /**
   * tvAge1 through tvAge6 are six separate TextView fields rather than an array, each bound to its
   * own id, so code that treats them as a group has to list them one by one.
   */
  @NonNull
  public final TextView tvAge1;

  @NonNull
  public final TextView tvAge2;

  @NonNull
  public final TextView tvAge3;

  @NonNull
  public final TextView tvAge4;

  @NonNull
  public final TextView tvAge5;

  @NonNull
  public final TextView tvAge6;

  @NonNull
  public final TextView tvStatusAny;

  /**
   * Nine positional parameters, seven of them TextViews: the argument order in bind must match
   * this list exactly, since a swap of two tvAge values would still compile.
   */
  private ViewDialogFindFilterAgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivCheck, @NonNull TextView tvAge1,
      @NonNull TextView tvAge2, @NonNull TextView tvAge3, @NonNull TextView tvAge4,
      @NonNull TextView tvAge5, @NonNull TextView tvAge6, @NonNull TextView tvStatusAny) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCheck = ivCheck;
    this.tvAge1 = tvAge1;
    this.tvAge2 = tvAge2;
    this.tvAge3 = tvAge3;
    this.tvAge4 = tvAge4;
    this.tvAge5 = tvAge5;
    this.tvAge6 = tvAge6;
    this.tvStatusAny = tvStatusAny;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDialogFindFilterAgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDialogFindFilterAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only provides layout params; the root is added to parent
    // below only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.view_dialog_find_filter_age, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDialogFindFilterAgeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // With tvAge4 and tvStatusAny both absent, the lookups for ivBack, ivCheck and tvAge1 to
    // tvAge3 succeed, id becomes R.id.tvAge4, the break fires, and the message names tvAge4;
    // tvStatusAny is never checked.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tvAge1;
      TextView tvAge1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAge1 == null) {
        break missingId;
      }

      id = R.id.tvAge2;
      TextView tvAge2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAge2 == null) {
        break missingId;
      }

      id = R.id.tvAge3;
      TextView tvAge3 = ViewBindings.findChildViewById(rootView, id);
      if (tvAge3 == null) {
        break missingId;
      }

      id = R.id.tvAge4;
      TextView tvAge4 = ViewBindings.findChildViewById(rootView, id);
      if (tvAge4 == null) {
        break missingId;
      }

      id = R.id.tvAge5;
      TextView tvAge5 = ViewBindings.findChildViewById(rootView, id);
      if (tvAge5 == null) {
        break missingId;
      }

      id = R.id.tvAge6;
      TextView tvAge6 = ViewBindings.findChildViewById(rootView, id);
      if (tvAge6 == null) {
        break missingId;
      }

      id = R.id.tvStatusAny;
      TextView tvStatusAny = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusAny == null) {
        break missingId;
      }

      // The cast expects a ConstraintLayout root; otherwise ClassCastException is thrown.
      return new ViewDialogFindFilterAgeBinding((ConstraintLayout) rootView, ivBack, ivCheck,
          tvAge1, tvAge2, tvAge3, tvAge4, tvAge5, tvAge6, tvStatusAny);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
