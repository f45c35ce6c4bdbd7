/*
 * Wraps the popup_get_feedback layout, a LinearLayout root with four text views, in an object with
 * one typed field per view. The inflate overloads build the tree and hand its root to bind. bind
 * checks the ids in a fixed order and returns a full binding, or throws naming the first one it
 * could not find.
 */
package com.calvedex.baby_ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvedex.baby_ru.R;

public final class PopupGetFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to the view with id text, found the same way as the other three. It is a required
   * TextView like them.
   */
  @NonNull
  public final TextView text;

  @NonNull
  public final TextView textNo;

  @NonNull
  public final TextView textQuestion;

  @NonNull
  public final TextView textYes;

  /**
   * Private, so instances exist only after bind has found all four views.
   */
  private PopupGetFeedbackBinding(@NonNull LinearLayout rootView, @NonNull TextView text,
      @NonNull TextView textNo, @NonNull TextView textQuestion, @NonNull TextView textYes) {
    this.rootView = rootView;
    this.text = text;
    this.textNo = textNo;
    this.textQuestion = textQuestion;
    this.textYes = textYes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupGetFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupGetFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the parent's layout params without attaching the
    // view. The addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.popup_get_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupGetFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported below.
    int id;
    missingId: {
      // Lookups run in the order text, text_no, text_question, text_yes. If both text_no and
      // text_yes are missing, the message names text_no.
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text_no;
      TextView textNo = ViewBindings.findChildViewById(rootView, id);
      if (textNo == null) {
        break missingId;
      }

      id = R.id.text_question;
      TextView textQuestion = ViewBindings.findChildViewById(rootView, id);
      if (textQuestion == null) {
        break missingId;
      }

      id = R.id.text_yes;
      TextView textYes = ViewBindings.findChildViewById(rootView, id);
      if (textYes == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new PopupGetFeedbackBinding((LinearLayout) rootView, text, textNo, textQuestion,
          textYes);
    }
    // id still holds the failed lookup. For example, a missing text_yes gives a message ending in
    // a name of the form package:id/text_yes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
