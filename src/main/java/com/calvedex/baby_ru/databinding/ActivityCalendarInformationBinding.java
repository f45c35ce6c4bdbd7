/*
 * Holds typed references to the views of the activity_calendar_information layout: a FrameLayout
 * root, two divider views, a FrameLayout container, a cover image, a TableLayout and six text
 * views. Callers get it from inflate or bind. bind finds all eleven children one after another and
 * builds the object only when every one is present, so each field can be read without a null
 * check.
 */
package com.calvedex.baby_ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvedex.baby_ru.R;

/**
 * @noinspection ALL
 */
public final class ActivityCalendarInformationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final View dividerTop;

  /**
   * A FrameLayout container from the layout; the binding exposes it but adds nothing to it.
   */
  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final ImageView imgCover;

  /**
   * Typed as TableLayout, so the element at lay_info must be that class or a subclass for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final TableLayout layInfo;

  @NonNull
  public final TextView textFealling;

  @NonNull
  public final TextView textHappend;

  @NonNull
  public final TextView textHappendTitle;

  @NonNull
  public final TextView textPeriod;

  @NonNull
  public final TextView textSize;

  @NonNull
  public final TextView textWeight;

  /**
   * The argument order matches the lookup order in bind, which is also the order the fields are
   * declared in.
   */
  private ActivityCalendarInformationBinding(@NonNull FrameLayout rootView, @NonNull View divider,
      @NonNull View dividerTop, @NonNull FrameLayout flAd, @NonNull ImageView imgCover,
      @NonNull TableLayout layInfo, @NonNull TextView textFealling, @NonNull TextView textHappend,
      @NonNull TextView textHappendTitle, @NonNull TextView textPeriod, @NonNull TextView textSize,
      @NonNull TextView textWeight) {
    this.rootView = rootView;
    this.divider = divider;
    this.dividerTop = dividerTop;
    this.flAd = flAd;
    this.imgCover = imgCover;
    this.layInfo = layInfo;
    this.textFealling = textFealling;
    this.textHappend = textHappend;
    this.textHappendTitle = textHappendTitle;
    this.textPeriod = textPeriod;
    this.textSize = textSize;
    this.textWeight = textWeight;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalendarInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalendarInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation rather than by the inflater; when it is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.activity_calendar_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalendarInformationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Eleven lookups follow, each setting id and then searching beneath rootView. The first
      // missing view breaks out: with divider and divider_top present but flAd absent, the
      // remaining eight are never looked up and flAd is reported.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.flAd;
      FrameLayout flAd = ViewBindings.findChildViewById(rootView, id);
      if (flAd == null) {
        break missingId;
      }

      id = R.id.img_cover;
      ImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.lay_info;
      TableLayout layInfo = ViewBindings.findChildViewById(rootView, id);
      if (layInfo == null) {
        break missingId;
      }

      id = R.id.text_fealling;
      TextView textFealling = ViewBindings.findChildViewById(rootView, id);
      if (textFealling == null) {
        break missingId;
      }

      id = R.id.text_happend;
      TextView textHappend = ViewBindings.findChildViewById(rootView, id);
      if (textHappend == null) {
        break missingId;
      }

      id = R.id.text_happend_title;
      TextView textHappendTitle = ViewBindings.findChildViewById(rootView, id);
      if (textHappendTitle == null) {
        break missingId;
      }

      id = R.id.text_period;
      TextView textPeriod = ViewBindings.findChildViewById(rootView, id);
      if (textPeriod == null) {
        break missingId;
      }

      id = R.id.text_size;
      TextView textSize = ViewBindings.findChildViewById(rootView, id);
      if (textSize == null) {
        break missingId;
      }

      id = R.id.text_weight;
      TextView textWeight = ViewBindings.findChildViewById(rootView, id);
      if (textWeight == null) {
        break missingId;
      }

      // Reachable only after all eleven lookups succeed; the cast requires the layout's root to be
      // a FrameLayout.
      return new ActivityCalendarInformationBinding((FrameLayout) rootView, divider, dividerTop,
          flAd, imgCover, layInfo, textFealling, textHappend, textHappendTitle, textPeriod, textSize,
          textWeight);
    }
    // id holds the id of the view that was not found, and getResourceName gives its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
