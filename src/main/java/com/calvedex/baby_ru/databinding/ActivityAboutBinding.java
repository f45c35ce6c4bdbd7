/*
 * Holds typed references to the views of the activity_about layout: a FrameLayout root, six image
 * buttons, a logo, a divider and two text views. Callers get an instance from inflate, which
 * builds the layout and then calls bind, or from bind on a view tree that already exists. bind
 * finds every view before it builds the object, so a finished binding has no null field, and it
 * throws if any one view is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvedex.baby_ru.R;

/**
 * @noinspection ALL
 */
public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnBaby;

  @NonNull
  public final ImageView btnFb;

  @NonNull
  public final ImageView btnInstagram;

  @NonNull
  public final ImageView btnMail;

  @NonNull
  public final ImageView btnOdnoklassniki;

  @NonNull
  public final ImageView btnVk;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final View shadowDivider;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private ActivityAboutBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnBaby,
      @NonNull ImageView btnFb, @NonNull ImageView btnInstagram, @NonNull ImageView btnMail,
      @NonNull ImageView btnOdnoklassniki, @NonNull ImageView btnVk, @NonNull ImageView imgLogo,
      @NonNull View shadowDivider, @NonNull TextView textContent, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.btnBaby = btnBaby;
    this.btnFb = btnFb;
    this.btnInstagram = btnInstagram;
    this.btnMail = btnMail;
    this.btnOdnoklassniki = btnOdnoklassniki;
    this.btnVk = btnVk;
    this.imgLogo = imgLogo;
    this.shadowDivider = shadowDivider;
    this.textContent = textContent;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added by hand afterwards, so this
    // same root is what bind receives either way. Passing attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each step sets id before its lookup, so when a view is missing the break leaves id on that
      // view. For example, if btn_baby is found but btn_fb is not, the message names btn_fb and
      // none of the later lookups run.
      id = R.id.btn_baby;
      ImageView btnBaby = ViewBindings.findChildViewById(rootView, id);
      if (btnBaby == null) {
        break missingId;
      }

      id = R.id.btn_fb;
      ImageView btnFb = ViewBindings.findChildViewById(rootView, id);
      if (btnFb == null) {
        break missingId;
      }

      id = R.id.btn_instagram;
      ImageView btnInstagram = ViewBindings.findChildViewById(rootView, id);
      if (btnInstagram == null) {
        break missingId;
      }

      id = R.id.btn_mail;
      ImageView btnMail = ViewBindings.findChildViewById(rootView, id);
      if (btnMail == null) {
        break missingId;
      }

      id = R.id.btn_odnoklassniki;
      ImageView btnOdnoklassniki = ViewBindings.findChildViewById(rootView, id);
      if (btnOdnoklassniki == null) {
        break missingId;
      }

      id = R.id.btn_vk;
      ImageView btnVk = ViewBindings.findChildViewById(rootView, id);
      if (btnVk == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.shadow_divider;
      View shadowDivider = ViewBindings.findChildViewById(rootView, id);
      if (shadowDivider == null) {
        break missingId;
      }

      id = R.id.text_content;
      TextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast assumes the root of activity_about is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ActivityAboutBinding((FrameLayout) rootView, btnBaby, btnFb, btnInstagram, btnMail,
          btnOdnoklassniki, btnVk, imgLogo, shadowDivider, textContent, tvVersion);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception text
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
