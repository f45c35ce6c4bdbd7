/*
 * Binds ProfileEditActivity's avatar and cover images, name and second-name edit fields, email
 * field, photo button and four info text views, searching from the window's decor view by default.
 * No handlers are attached here; unbind nulls each field and refuses a second call.
 */
package com.calvedex.baby_ru.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.custom_views.ValidationEmailEditText;

public class ProfileEditActivity_ViewBinding implements Unbinder {
  private ProfileEditActivity target;

  /**
   * getWindow() is dereferenced directly, so the activity's window must exist and its content must
   * already be set before binding.
   */
  public ProfileEditActivity_ViewBinding(ProfileEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProfileEditActivity_ViewBinding(ProfileEditActivity target, View source) {
    this.target = target;

    target.mAvatarImageView = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'mAvatarImageView'", ImageView.class);
    target.mCoverImageView = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'mCoverImageView'", ImageView.class);
    target.mNameEditText = Utils.findRequiredViewAsType(source, R.id.edit_first_name, "field 'mNameEditText'", EditText.class);
    target.mSecondNameEditText = Utils.findRequiredViewAsType(source, R.id.edit_second_name, "field 'mSecondNameEditText'", EditText.class);
    // The email field must be a ValidationEmailEditText or a subclass of it, not a plain EditText,
    // or the typed lookup fails.
    target.mEmailValidationEdit = Utils.findRequiredViewAsType(source, R.id.edit_email_valid, "field 'mEmailValidationEdit'", ValidationEmailEditText.class);
    target.mPhotoButton = Utils.findRequiredViewAsType(source, R.id.btn_photo, "field 'mPhotoButton'", Button.class);
    target.mPregnancyTextView = Utils.findRequiredViewAsType(source, R.id.text_pregnancy, "field 'mPregnancyTextView'", TextView.class);
    target.mRelationShipTextView = Utils.findRequiredViewAsType(source, R.id.text_relationship, "field 'mRelationShipTextView'", TextView.class);
    target.mBirthTextView = Utils.findRequiredViewAsType(source, R.id.text_birth, "field 'mBirthTextView'", TextView.class);
    target.mCityTextView = Utils.findRequiredViewAsType(source, R.id.text_city, "field 'mCityTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the fields be cleared after target is nulled, so the early null check
    // rejects a second unbind.
    ProfileEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatarImageView = null;
    target.mCoverImageView = null;
    target.mNameEditText = null;
    target.mSecondNameEditText = null;
    target.mEmailValidationEdit = null;
    target.mPhotoButton = null;
    target.mPregnancyTextView = null;
    target.mRelationShipTextView = null;
    target.mBirthTextView = null;
    target.mCityTextView = null;
  }
}
