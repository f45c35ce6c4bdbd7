/*
 * Binds the dialog_community_post_filter layout to final fields. Its RelativeLayout root is
 * exposed twice, as rootView and layRoot, alongside header, apply and reset texts and three label
 * and value pairs for category, order and type. inflate creates the root and passes it to bind,
 * which can also take a root inflated elsewhere. bind casts the root first, then looks up the
 * eight texts in a fixed order, throwing with the name of the first absent one. Only a run with no
 * misses builds the binding.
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

public final class DialogCommunityPostFilterBinding implements ViewBinding {
  /**
   * Same object as layRoot; both come from casting the root view passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not found by id: it is the root itself, so a layout whose root is not a RelativeLayout fails
   * with ClassCastException before any text lookup runs.
   */
  @NonNull
  public final RelativeLayout layRoot;

  @NonNull
  public final TextView textApply;

  @NonNull
  public final TextView textCategory;

  @NonNull
  public final TextView textCategoryLbl;

  @NonNull
  public final TextView textHeader;

  @NonNull
  public final TextView textOrder;

  @NonNull
  public final TextView textOrderLbl;

  @NonNull
  public final TextView textReset;

  @NonNull
  public final TextView textType;

  @NonNull
  public final TextView textTypeLbl;

  /**
   * Private, so bind is the only caller, and every argument it passes has already been checked for
   * null.
   */
  private DialogCommunityPostFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layRoot, @NonNull TextView textApply, @NonNull TextView textCategory,
      @NonNull TextView textCategoryLbl, @NonNull TextView textHeader, @NonNull TextView textOrder,
      @NonNull TextView textOrderLbl, @NonNull TextView textReset, @NonNull TextView textType,
      @NonNull TextView textTypeLbl) {
    this.rootView = rootView;
    this.layRoot = layRoot;
    this.textApply = textApply;
    this.textCategory = textCategory;
    this.textCategoryLbl = textCategoryLbl;
    this.textHeader = textHeader;
    this.textOrder = textOrder;
    this.textOrderLbl = textOrderLbl;
    this.textReset = textReset;
    this.textType = textType;
    this.textTypeLbl = textTypeLbl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root recorded by bind, the same object as layRoot.
    return rootView;
  }

  @NonNull
  public static DialogCommunityPostFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without container layout
    // parameters; the caller must add it to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommunityPostFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters during inflation; the root is attached
    // by addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_community_post_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommunityPostFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The cast comes first in the block, so a wrong root type fails here with ClassCastException
      // even if every text view exists.
      RelativeLayout layRoot = (RelativeLayout) rootView;

      id = R.id.text_apply;
      // Lookups run in this order starting with text_apply; only the first absent id is reported,
      // even when later ones are missing too.
      TextView textApply = ViewBindings.findChildViewById(rootView, id);
      if (textApply == null) {
        break missingId;
      }

      id = R.id.text_category;
      TextView textCategory = ViewBindings.findChildViewById(rootView, id);
      if (textCategory == null) {
        break missingId;
      }

      id = R.id.text_category_lbl;
      TextView textCategoryLbl = ViewBindings.findChildViewById(rootView, id);
      if (textCategoryLbl == null) {
        break missingId;
      }

      id = R.id.text_header;
      TextView textHeader = ViewBindings.findChildViewById(rootView, id);
      if (textHeader == null) {
        break missingId;
      }

      id = R.id.text_order;
      TextView textOrder = ViewBindings.findChildViewById(rootView, id);
      if (textOrder == null) {
        break missingId;
      }

      id = R.id.text_order_lbl;
      TextView textOrderLbl = ViewBindings.findChildViewById(rootView, id);
      if (textOrderLbl == null) {
        break missingId;
      }

      id = R.id.text_reset;
      TextView textReset = ViewBindings.findChildViewById(rootView, id);
      if (textReset == null) {
        break missingId;
      }

      id = R.id.text_type;
      TextView textType = ViewBindings.findChildViewById(rootView, id);
      if (textType == null) {
        break missingId;
      }

      id = R.id.text_type_lbl;
      TextView textTypeLbl = ViewBindings.findChildViewById(rootView, id);
      if (textTypeLbl == null) {
        break missingId;
      }

      // The root is cast a second time for rootView; the result is the same object as layRoot.
      return new DialogCommunityPostFilterBinding((RelativeLayout) rootView, layRoot, textApply,
          textCategory, textCategoryLbl, textHeader, textOrder, textOrderLbl, textReset, textType,
          textTypeLbl);
    }
    // Example: if text_apply and text_category exist but text_category_lbl does not, id is
    // R.id.text_category_lbl and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
