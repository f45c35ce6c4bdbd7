/*
 * Hosts the email entry form, with an optional password field, for a social sign-in. onCreate
 * reads the auth data and the password flag from the launching intent and hands them, with the
 * form views, to EnterEmailViewModel. The view model reports success through the inner listener,
 * which returns RESULT_OK and closes the screen.
 */
package com.calvedex.baby_ru.view;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.calvedex.baby_ru.AbstractActivityNoMenu;
import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.custom_views.ValidationEmailEditText;
import com.calvedex.baby_ru.view_model.EnterEmailViewModel;
import com.calvedex.baby_ru.view_model.SocialAuthViewModel;

public class EnterEmailActivity extends AbstractActivityNoMenu {

    /**
     * These are the intent extra keys read in onCreate, and callers must use these exact keys. A
     * missing auth extra arrives as null and a missing password flag as false.
     */
    public static final String ARG_AUTH_DATA = "ARG_AUTH_DATA";
    public static final String ARG_REQUEST_PASSWORD = "ARG_REQUEST_PASSWORD";

    private ValidationEmailEditText mEmailValidationEdit;
    private EditText mPasswordEdit;
    private Button mSubmitButton;

    private EnterEmailViewModel enterEmailViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_enter_email);

        mEmailValidationEdit = (ValidationEmailEditText) findViewById(R.id.edit_email_valid);
        mPasswordEdit = (EditText) findViewById(R.id.edit_password);
        mSubmitButton = (Button) findViewById(R.id.btn_submit_email);

        SocialAuthViewModel.AuthData authData = (SocialAuthViewModel.AuthData) getIntent().getSerializableExtra(ARG_AUTH_DATA);
        boolean needRequestPassword = getIntent().getBooleanExtra(ARG_REQUEST_PASSWORD, false);

        // mRepository is not declared in this class, so it comes from the base activity.
        enterEmailViewModel = new EnterEmailViewModel(this,
                (RelativeLayout) findViewById(R.id.my_progress),
                mEmailValidationEdit,
                mPasswordEdit,
                mSubmitButton,
                authData,
                needRequestPassword,
                new EnterEmailActivityLoginListener(),
                mRepository);
        hideNoInternet();

        setActionBackBtn();
    }

    /**
     * Shows the up arrow with a white back icon and removes the action bar shadow by setting the
     * elevation to zero.
     */
    public void setActionBackBtn() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.action_back_white);
        getSupportActionBar().setElevation(0);
    }

    private final class EnterEmailActivityLoginListener implements EnterEmailViewModel.LoginListener {

        @Override
        public void onLoginSuccess() {
            // The result intent carries no extras, so the caller learns of success only from
            // RESULT_OK.
            Intent returnIntent = new Intent();
            setResult(RESULT_OK, returnIntent);

            // close activity
            finish();
        }
    }
}
