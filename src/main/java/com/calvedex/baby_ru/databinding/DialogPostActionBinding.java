/*
 * Gathers the views of the dialog_post_action layout into one object so callers use typed fields
 * instead of repeated id lookups. Either inflate overload builds the view tree and passes its root
 * to bind. bind looks up each required child by id in a fixed order and calls the private
 * constructor only when all are found. bind can also be called on its own with a root that was
 * inflated elsewhere. Every field is final and set once, so the object holds the views as they
 * stood when bind ran.
 */
package com.calvedex.baby_ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvedex.baby_ru.R;

public final class DialogPostActionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout containerComplain;

  @NonNull
  public final EditText editReason;

  @NonNull
  public final RadioButton radioBtnAdvertising;

  @NonNull
  public final RadioButton radioBtnConflict;

  @NonNull
  public final RadioButton radioBtnInsult;

  @NonNull
  public final RadioButton radioBtnOther;

  @NonNull
  public final RadioButton radioBtnSpam;

  /**
   * The group and the five radio buttons are looked up as separate ids, so callers can read the
   * group's selection or test a button directly.
   */
  @NonNull
  public final RadioGroup radiogroupReason;

  @NonNull
  public final TextView textAddToBookmarks;

  @NonNull
  public final TextView textBlacklistAction;

  @NonNull
  public final TextView textComplain;

  @NonNull
  public final TextView textSend;

  @NonNull
  public final TextView textShare;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private DialogPostActionBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout containerComplain, @NonNull EditText editReason,
      @NonNull RadioButton radioBtnAdvertising, @NonNull RadioButton radioBtnConflict,
      @NonNull RadioButton radioBtnInsult, @NonNull RadioButton radioBtnOther,
      @NonNull RadioButton radioBtnSpam, @NonNull RadioGroup radiogroupReason,
      @NonNull TextView textAddToBookmarks, @NonNull TextView textBlacklistAction,
      @NonNull TextView textComplain, @NonNull TextView textSend, @NonNull TextView textShare) {
    this.rootView = rootView;
    this.containerComplain = containerComplain;
    this.editReason = editReason;
    this.radioBtnAdvertising = radioBtnAdvertising;
    this.radioBtnConflict = radioBtnConflict;
    this.radioBtnInsult = radioBtnInsult;
    this.radioBtnOther = radioBtnOther;
    this.radioBtnSpam = radioBtnSpam;
    this.radiogroupReason = radiogroupReason;
    this.textAddToBookmarks = textAddToBookmarks;
    this.textBlacklistAction = textBlacklistAction;
    this.textComplain = textComplain;
    this.textSend = textSend;
    this.textShare = textShare;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPostActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach step calls addView on
   * it.
   */
  @NonNull
  public static DialogPostActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from the parent while leaving attachment to the next step.
    View root = inflater.inflate(R.layout.dialog_post_action, parent, false);
    // Attaching by hand keeps root pointing at the layout's own root, which bind needs; letting
    // the inflater attach would make it return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPostActionBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the id whose lookup
    // failed, for the error message.
    int id;
    missingId: {
      // Lookups stop at the first missing view, so only one id is reported even when several are
      // absent.
      id = R.id.container_complain;
      LinearLayout containerComplain = ViewBindings.findChildViewById(rootView, id);
      if (containerComplain == null) {
        break missingId;
      }

      id = R.id.edit_reason;
      EditText editReason = ViewBindings.findChildViewById(rootView, id);
      if (editReason == null) {
        break missingId;
      }

      id = R.id.radio_btn_advertising;
      RadioButton radioBtnAdvertising = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnAdvertising == null) {
        break missingId;
      }

      id = R.id.radio_btn_conflict;
      RadioButton radioBtnConflict = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnConflict == null) {
        break missingId;
      }

      id = R.id.radio_btn_insult;
      RadioButton radioBtnInsult = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnInsult == null) {
        break missingId;
      }

      id = R.id.radio_btn_other;
      RadioButton radioBtnOther = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnOther == null) {
        break missingId;
      }

      id = R.id.radio_btn_spam;
      RadioButton radioBtnSpam = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnSpam == null) {
        break missingId;
      }

      id = R.id.radiogroup_reason;
      RadioGroup radiogroupReason = ViewBindings.findChildViewById(rootView, id);
      if (radiogroupReason == null) {
        break missingId;
      }

      id = R.id.text_add_to_bookmarks;
      TextView textAddToBookmarks = ViewBindings.findChildViewById(rootView, id);
      if (textAddToBookmarks == null) {
        break missingId;
      }

      id = R.id.text_blacklist_action;
      TextView textBlacklistAction = ViewBindings.findChildViewById(rootView, id);
      if (textBlacklistAction == null) {
        break missingId;
      }

      id = R.id.text_complain;
      TextView textComplain = ViewBindings.findChildViewById(rootView, id);
      if (textComplain == null) {
        break missingId;
      }

      id = R.id.text_send;
      TextView textSend = ViewBindings.findChildViewById(rootView, id);
      if (textSend == null) {
        break missingId;
      }

      id = R.id.text_share;
      TextView textShare = ViewBindings.findChildViewById(rootView, id);
      if (textShare == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new DialogPostActionBinding((FrameLayout) rootView, containerComplain, editReason,
          radioBtnAdvertising, radioBtnConflict, radioBtnInsult, radioBtnOther, radioBtnSpam,
          radiogroupReason, textAddToBookmarks, textBlacklistAction, textComplain, textSend,
          textShare);
    }
    // Example: if edit_reason is absent, id still holds R.id.edit_reason, so getResourceName
    // returns a name ending in id/edit_reason.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException is raised, so a caller that wants to survive a mismatched
    // layout must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
