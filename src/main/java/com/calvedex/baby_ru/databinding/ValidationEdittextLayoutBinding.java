/*
 * Binds the validation_edittext_layout layout, a RelativeLayout with an EditText and a TextView
 * textIncorrect, to typed fields. Views come from either inflate overload or from an existing tree
 * passed to bind. bind looks up edit_value, then text_incorrect, and constructs the binding only
 * if both are present.
 */
package com.calvedex.baby_ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvedex.baby_ru.R;

public final class ValidationEdittextLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText editValue;

  @NonNull
  public final TextView textIncorrect;

  private ValidationEdittextLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText editValue, @NonNull TextView textIncorrect) {
    this.rootView = rootView;
    this.editValue = editValue;
    this.textIncorrect = textIncorrect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValidationEdittextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // In the single-argument form there is no parent and no attach, so the returned root is
    // detached and its layout_ attributes produce no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValidationEdittextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent, when given, only supplies layout params. A true attachToParent with a null
    // parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.validation_edittext_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValidationEdittextLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.edit_value;
      EditText editValue = ViewBindings.findChildViewById(rootView, id);
      if (editValue == null) {
        break missingId;
      }

      id = R.id.text_incorrect;
      TextView textIncorrect = ViewBindings.findChildViewById(rootView, id);
      if (textIncorrect == null) {
        break missingId;
      }

      // Both lookups have succeeded by this point; a root that is not a RelativeLayout throws
      // ClassCastException on this cast.
      return new ValidationEdittextLayoutBinding((RelativeLayout) rootView, editValue,
          textIncorrect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
