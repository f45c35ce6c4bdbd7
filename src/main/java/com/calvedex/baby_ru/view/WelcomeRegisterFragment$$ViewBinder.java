/*
 * Connects the seven view fields of WelcomeRegisterFragment to views in the inflated layout and
 * clears them on unbind. The fields are the name, email and password inputs and the email
 * register, VK, FB and license buttons. bind resolves each id as a required view, casts it to the
 * field's type and assigns it. It then returns an unbinder that holds the target.
 */
package com.calvedex.baby_ru.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.custom_views.ValidationEmailEditText;

public class WelcomeRegisterFragment$$ViewBinder<T extends WelcomeRegisterFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, so it refers to the same target whose fields are
    // filled below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.edit_register_name, "field 'mNameEditText'");
    target.mNameEditText = finder.castView(view, R.id.edit_register_name, "field 'mNameEditText'");
    view = finder.findRequiredView(source, R.id.edit_register_email_valid, "field 'mEmailEditText'");
    target.mEmailEditText = finder.castView(view, R.id.edit_register_email_valid, "field 'mEmailEditText'");
    view = finder.findRequiredView(source, R.id.edit_register_password, "field 'mPasswordEditText'");
    target.mPasswordEditText = finder.castView(view, R.id.edit_register_password, "field 'mPasswordEditText'");
    view = finder.findRequiredView(source, R.id.btn_register_email, "field 'mRegisterEmailButton'");
    target.mRegisterEmailButton = finder.castView(view, R.id.btn_register_email, "field 'mRegisterEmailButton'");
    // The VK and FB ids are the same ones WelcomeAuthFragment uses for its social buttons.
    view = finder.findRequiredView(source, R.id.btn_sign_in_vk, "field 'mRegisterVKButton'");
    target.mRegisterVKButton = finder.castView(view, R.id.btn_sign_in_vk, "field 'mRegisterVKButton'");
    view = finder.findRequiredView(source, R.id.btn_sign_in_fb, "field 'mRegisterFBButton'");
    target.mRegisterFBButton = finder.castView(view, R.id.btn_sign_in_fb, "field 'mRegisterFBButton'");
    view = finder.findRequiredView(source, R.id.button_welcome_register_license_agreement, "field 'mLicenseButton'");
    target.mLicenseButton = finder.castView(view, R.id.button_welcome_register_license_agreement, "field 'mLicenseButton'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends WelcomeRegisterFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Throws on a second call, because the target is set to null after the first unbind.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Resets every field bound above so the fragment no longer references the views.
     */
    protected void unbind(T target) {
      target.mNameEditText = null;
      target.mEmailEditText = null;
      target.mPasswordEditText = null;
      target.mRegisterEmailButton = null;
      target.mRegisterVKButton = null;
      target.mRegisterFBButton = null;
      target.mLicenseButton = null;
    }
  }
}
