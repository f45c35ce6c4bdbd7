/*
 * Wraps the item_specproject_container layout, whose root is a LinearLayout holding one image view
 * and five text views, in a single object with one typed field per view. Both inflate overloads
 * build the view tree from the layout resource and hand its root to bind. bind looks up each child
 * by id and either returns a binding with every field filled or throws, naming the first id it
 * could not find. Callers keep the binding and reach the views through its fields instead of
 * searching the tree again.
 */
package com.calvedex.baby_ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvedex.baby_ru.R;

public final class ItemSpecprojectContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textOpen;

  @NonNull
  public final TextView textReadMore;

  @NonNull
  public final TextView textTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every view passed
   * here was found.
   */
  private ItemSpecprojectContainerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgAvatar, @NonNull TextView textContent, @NonNull TextView textName,
      @NonNull TextView textOpen, @NonNull TextView textReadMore, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.textContent = textContent;
    this.textName = textName;
    this.textOpen = textOpen;
    this.textReadMore = textReadMore;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpecprojectContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecprojectContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from the parent
    // while leaving the attaching to the next step. When attachToParent is true, parent must not
    // be null, or addView throws.
    View root = inflater.inflate(R.layout.item_specproject_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecprojectContainerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported below.
    int id;
    missingId: {
      id = R.id.img_avatar;
      // findChildViewById searches the descendants of rootView and returns null when the id is
      // absent. The declared type casts the result, so a view of another class under this id
      // throws ClassCastException.
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.text_content;
      TextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_open;
      TextView textOpen = ViewBindings.findChildViewById(rootView, id);
      if (textOpen == null) {
        break missingId;
      }

      id = R.id.text_read_more;
      TextView textReadMore = ViewBindings.findChildViewById(rootView, id);
      if (textReadMore == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout. Any other root type throws
      // ClassCastException here, even after every child was found.
      return new ItemSpecprojectContainerBinding((LinearLayout) rootView, imgAvatar, textContent,
          textName, textOpen, textReadMore, textTitle);
    }
    // Reached only through a break, with id still holding the lookup that failed. For example, a
    // missing text_open view gives a message ending in a name of the form package:id/text_open.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
