/*
 * Binds the views of the activity_change_password layout: a button, three text fields, each with
 * its own TextInputLayout, a toolbar and a description text. inflate creates the tree and
 * delegates to bind, which resolves all nine children by id before anything is built. The single
 * constructor call at the end runs only when every lookup succeeded. Any missing view aborts with
 * a NullPointerException carrying that view's resource name. The returned object is immutable and
 * only holds the references, without touching view state.
 */
package com.calvedex.baby_ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.calvedex.baby_ru.R;

public final class ActivityChangePasswordBinding implements ViewBinding {
  /**
   * Layout root, stored privately and exposed through getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnChangePassword;

  /**
   * The three EditText fields and the three TextInputLayout fields below are looked up by separate
   * ids, so each pair is bound independently of how the layout nests them.
   */
  @NonNull
  public final EditText etNewPassword;

  @NonNull
  public final EditText etOldPassword;

  @NonNull
  public final EditText etRepeatPassword;

  @NonNull
  public final TextInputLayout tilNewPassword;

  @NonNull
  public final TextInputLayout tilOldPassword;

  @NonNull
  public final TextInputLayout tilRepeatPassword;

  /**
   * Typed as the AppCompat Toolbar, so code that uses this field gets that class's API, not the
   * framework toolbar's.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvChangePasswordDescription;

  private ActivityChangePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnChangePassword, @NonNull EditText etNewPassword,
      @NonNull EditText etOldPassword, @NonNull EditText etRepeatPassword,
      @NonNull TextInputLayout tilNewPassword, @NonNull TextInputLayout tilOldPassword,
      @NonNull TextInputLayout tilRepeatPassword, @NonNull Toolbar toolbar,
      @NonNull TextView tvChangePasswordDescription) {
    this.rootView = rootView;
    this.btnChangePassword = btnChangePassword;
    this.etNewPassword = etNewPassword;
    this.etOldPassword = etOldPassword;
    this.etRepeatPassword = etRepeatPassword;
    this.tilNewPassword = tilNewPassword;
    this.tilOldPassword = tilOldPassword;
    this.tilRepeatPassword = tilRepeatPassword;
    this.toolbar = toolbar;
    this.tvChangePasswordDescription = tvChangePasswordDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, giving a detached root with no container-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to create suitable layout params; attaching happens below,
    // and a true attachToParent with a null parent cannot reach addView safely.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The order here decides the error: if both et_old_password and toolbar are missing, the
      // break happens at et_old_password, so that is the only name in the message.
      id = R.id.btn_change_password;
      AppCompatButton btnChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePassword == null) {
        break missingId;
      }

      id = R.id.et_new_password;
      EditText etNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.et_old_password;
      EditText etOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (etOldPassword == null) {
        break missingId;
      }

      id = R.id.et_repeat_password;
      EditText etRepeatPassword = ViewBindings.findChildViewById(rootView, id);
      if (etRepeatPassword == null) {
        break missingId;
      }

      id = R.id.til_new_password;
      TextInputLayout tilNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilNewPassword == null) {
        break missingId;
      }

      id = R.id.til_old_password;
      TextInputLayout tilOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilOldPassword == null) {
        break missingId;
      }

      id = R.id.til_repeat_password;
      TextInputLayout tilRepeatPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilRepeatPassword == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_change_password_description;
      TextView tvChangePasswordDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePasswordDescription == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null views; the cast requires the inflated
      // root to be a ConstraintLayout, or a ClassCastException follows.
      return new ActivityChangePasswordBinding((ConstraintLayout) rootView, btnChangePassword,
          etNewPassword, etOldPassword, etRepeatPassword, tilNewPassword, tilOldPassword,
          tilRepeatPassword, toolbar, tvChangePasswordDescription);
    }
    // id is the value set just before the failing lookup, converted here to its full resource name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
