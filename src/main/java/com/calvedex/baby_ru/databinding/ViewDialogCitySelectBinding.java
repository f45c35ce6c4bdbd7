/*
 * Gives typed access to the view tree of layout view_dialog_city_select: a LinearLayout root
 * holding an EditText, an ImageView and a RecyclerView. Every path to an instance passes through
 * bind, which finds the three children by id and fails on the first absent one.
 */
package com.calvedex.baby_ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvedex.baby_ru.R;

public final class ViewDialogCitySelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCity;

  @NonNull
  public final ImageView ivBack;

  /**
   * Only the reference is held; nothing in this class sets an adapter or layout manager on the
   * list.
   */
  @NonNull
  public final RecyclerView rvItems;

  /**
   * Reachable only from bind, so all three children passed in are non-null.
   */
  private ViewDialogCitySelectBinding(@NonNull LinearLayout rootView, @NonNull EditText etCity,
      @NonNull ImageView ivBack, @NonNull RecyclerView rvItems) {
    this.rootView = rootView;
    this.etCity = etCity;
    this.ivBack = ivBack;
    this.rvItems = rvItems;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDialogCitySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDialogCitySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_dialog_city_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a failing lookup throws with the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ViewDialogCitySelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.etCity;
      EditText etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rvItems;
      // Checked last: when etCity and rvItems are both absent, the error names etCity and this
      // lookup is never reached.
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      return new ViewDialogCitySelectBinding((LinearLayout) rootView, etCity, ivBack, rvItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
