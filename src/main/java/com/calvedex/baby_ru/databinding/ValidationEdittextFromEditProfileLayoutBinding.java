/*
 * Binds the validation_edittext_from_edit_profile_layout layout, an EditText paired with a
 * TextView textIncorrect under a RelativeLayout, to typed fields. It has the same fields and
 * lookup order as ValidationEdittextLayoutBinding but inflates a different layout resource. The
 * two bindings are separate types even though their field sets match. bind finds edit_value, then
 * text_incorrect, and throws naming whichever is missing first.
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

public final class ValidationEdittextFromEditProfileLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText editValue;

  @NonNull
  public final TextView textIncorrect;

  /**
   * The constructor is private, so instances come only from bind, and every field has passed the
   * null checks there.
   */
  private ValidationEdittextFromEditProfileLayoutBinding(@NonNull RelativeLayout rootView,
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
  public static ValidationEdittextFromEditProfileLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValidationEdittextFromEditProfileLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root pick up layout params. addView
    // below does the attaching, once, only when asked.
    View root = inflater.inflate(R.layout.validation_edittext_from_edit_profile_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValidationEdittextFromEditProfileLayoutBinding bind(@NonNull View rootView) {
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

      // The root must be a RelativeLayout; any other type throws ClassCastException on this cast
      // after both lookups succeed.
      return new ValidationEdittextFromEditProfileLayoutBinding((RelativeLayout) rootView,
          editValue, textIncorrect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
