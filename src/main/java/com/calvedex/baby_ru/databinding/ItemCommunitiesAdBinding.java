/*
 * Binds the item_communities_ad layout, whose root is a NativeAdView, to ten final typed fields so
 * callers can reach its views without repeated id lookups. Both inflate overloads build the view
 * tree and pass it to bind. bind looks up each required child by id in a fixed order and either
 * returns a binding or throws, naming the first id it could not find. Every field is set once in
 * the private constructor, so a binding holds views from one tree only.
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
import com.yandex.mobile.ads.nativeads.NativeAdView;

public final class ItemCommunitiesAdBinding implements ViewBinding {
  /**
   * Same object as itemContainer, because bind stores the root under both names.
   */
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final LinearLayout containerName;

  @NonNull
  public final View divider;

  /**
   * Taken from the root itself rather than looked up by id, so it can never be the view reported
   * missing.
   */
  @NonNull
  public final NativeAdView itemContainer;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvAdMessage;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvSponsored;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWarning;

  private ItemCommunitiesAdBinding(@NonNull NativeAdView rootView,
      @NonNull LinearLayout containerName, @NonNull View divider,
      @NonNull NativeAdView itemContainer, @NonNull ImageView ivImage,
      @NonNull TextView tvAdMessage, @NonNull TextView tvAge, @NonNull TextView tvBody,
      @NonNull TextView tvSponsored, @NonNull TextView tvTitle, @NonNull TextView tvWarning) {
    this.rootView = rootView;
    this.containerName = containerName;
    this.divider = divider;
    this.itemContainer = itemContainer;
    this.ivImage = ivImage;
    this.tvAdMessage = tvAdMessage;
    this.tvAge = tvAge;
    this.tvBody = tvBody;
    this.tvSponsored = tvSponsored;
    this.tvTitle = tvTitle;
    this.tvWarning = tvWarning;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunitiesAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and the caller
    // must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunitiesAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent but is told not to attach, so the parent only shapes the layout
    // params; attaching happens below.
    View root = inflater.inflate(R.layout.item_communities_ad, parent, false);
    // When attachToParent is true the parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunitiesAdBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookup order decides which id is named when several are missing; if both tvAge and tvTitle
    // are absent, the message names tvAge because it is checked first.
    missingId: {
      id = R.id.container_name;
      LinearLayout containerName = ViewBindings.findChildViewById(rootView, id);
      if (containerName == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // A root that is not a NativeAdView throws ClassCastException here instead of the
      // missing-view error.
      NativeAdView itemContainer = (NativeAdView) rootView;

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvAdMessage;
      TextView tvAdMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvAdMessage == null) {
        break missingId;
      }

      id = R.id.tvAge;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tvBody;
      TextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tvSponsored;
      TextView tvSponsored = ViewBindings.findChildViewById(rootView, id);
      if (tvSponsored == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWarning;
      TextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      return new ItemCommunitiesAdBinding((NativeAdView) rootView, containerName, divider,
          itemContainer, ivImage, tvAdMessage, tvAge, tvBody, tvSponsored, tvTitle, tvWarning);
    }
    // Reached only through a break, so id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
