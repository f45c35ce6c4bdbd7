/*
 * Binds the views of the dialog_friends_filter layout, a ConstraintLayout root with nine required
 * children, into one object with a typed field per child. Either inflate method inflates the
 * layout and hands the root to bind. bind resolves each child by id in a fixed order and
 * constructs the binding only when all are found. Otherwise it throws, naming the first missing
 * id.
 */
package com.calvedex.baby_ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvedex.baby_ru.R;

public final class DialogFriendsFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as FrameLayout, so a view with this id of another type makes bind throw a
   * ClassCastException.
   */
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCheckAll;

  @NonNull
  public final ImageView ivCheckOffline;

  @NonNull
  public final ImageView ivCheckOnline;

  @NonNull
  public final TextView tvCheckAll;

  @NonNull
  public final TextView tvCheckOffline;

  @NonNull
  public final TextView tvCheckOnline;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so a binding exists only after bind has found all nine children.
   */
  private DialogFriendsFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull ImageView ivBack, @NonNull ImageView ivCheckAll,
      @NonNull ImageView ivCheckOffline, @NonNull ImageView ivCheckOnline,
      @NonNull TextView tvCheckAll, @NonNull TextView tvCheckOffline,
      @NonNull TextView tvCheckOnline, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivBack = ivBack;
    this.ivCheckAll = ivCheckAll;
    this.ivCheckOffline = ivCheckOffline;
    this.ivCheckOnline = ivCheckOnline;
    this.tvCheckAll = tvCheckAll;
    this.tvCheckOffline = tvCheckOffline;
    this.tvCheckOnline = tvCheckOnline;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFriendsFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays unattached and takes no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFriendsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout parameters; attaching is always left to
    // the step below.
    View root = inflater.inflate(R.layout.dialog_friends_filter, parent, false);
    // With attachToParent true, a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFriendsFilterBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it holding the missing view; with
      // flContainer and tvTitle both absent, flContainer is the one reported.
      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCheckAll;
      ImageView ivCheckAll = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckAll == null) {
        break missingId;
      }

      id = R.id.ivCheckOffline;
      ImageView ivCheckOffline = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckOffline == null) {
        break missingId;
      }

      id = R.id.ivCheckOnline;
      ImageView ivCheckOnline = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckOnline == null) {
        break missingId;
      }

      id = R.id.tvCheckAll;
      TextView tvCheckAll = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckAll == null) {
        break missingId;
      }

      id = R.id.tvCheckOffline;
      TextView tvCheckOffline = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckOffline == null) {
        break missingId;
      }

      id = R.id.tvCheckOnline;
      TextView tvCheckOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckOnline == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root that is not a ConstraintLayout throws a
      // ClassCastException here.
      return new DialogFriendsFilterBinding((ConstraintLayout) rootView, flContainer, ivBack,
          ivCheckAll, ivCheckOffline, ivCheckOnline, tvCheckAll, tvCheckOffline, tvCheckOnline,
          tvTitle);
    }
    // Reached only through a break; getResourceName converts the id to its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
