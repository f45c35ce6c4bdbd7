/*
 * Binds the notice layout for a new app version. Its LinearLayout root holds a logo image, an
 * update button, a RelativeLayout and four text views for title, subtitles and subhead content.
 * Callers get a binding from either inflate overload, or from bind on a view already inflated.
 * bind checks the seven children in a fixed order and stops at the first one that is absent. So an
 * incomplete layout never yields a partly filled binding, and every field of a returned binding is
 * set.
 */
package com.calvedex.baby_ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvedex.baby_ru.R;

public final class ItemNewVersionAppAvailableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnUpdate;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView textSubheadContent;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textSubtitleBlue;

  @NonNull
  public final TextView textTitle;

  private ItemNewVersionAppAvailableBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnUpdate, @NonNull ImageView imgLogo,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView textSubheadContent,
      @NonNull TextView textSubtitle, @NonNull TextView textSubtitleBlue,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.imgLogo = imgLogo;
    this.relativeLayout = relativeLayout;
    this.textSubheadContent = textSubheadContent;
    this.textSubtitle = textSubtitle;
    this.textSubtitleBlue = textSubtitleBlue;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewVersionAppAvailableBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without layout parameters from any container and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewVersionAppAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so parent here only supplies layout
    // parameters. The addView below attaches the view when asked, and it needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_new_version_app_available, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewVersionAppAvailableBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // The order of lookups decides which id the exception names when several children are absent.
    // If both btn_update and text_title are missing, only btn_update is reported.
    missingId: {
      id = R.id.btn_update;
      AppCompatButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      // The id is named relativeLayout in the layout, and the field keeps that name.
      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.text_subhead_content;
      TextView textSubheadContent = ViewBindings.findChildViewById(rootView, id);
      if (textSubheadContent == null) {
        break missingId;
      }

      id = R.id.text_subtitle;
      TextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      id = R.id.text_subtitle_blue;
      TextView textSubtitleBlue = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitleBlue == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is another type throws
      // ClassCastException here, not the missing-view exception.
      return new ItemNewVersionAppAvailableBinding((LinearLayout) rootView, btnUpdate, imgLogo,
          relativeLayout, textSubheadContent, textSubtitle, textSubtitleBlue, textTitle);
    }
    // getResourceName returns the package:type/entry form. A missing update button therefore gives
    // a message ending in ":id/btn_update".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
