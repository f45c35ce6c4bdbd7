/*
 * Shows the email entry form in its own layout on top of DialogActivity, wired to
 * EnterEmailViewModel the same way as EnterEmailActivity. A successful login returns RESULT_OK and
 * a tap on the root background returns RESULT_CANCELED, and in both cases the screen finishes.
 */
package com.calvedex.baby_ru.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.custom_views.ValidationEmailEditText;
import com.calvedex.baby_ru.server.Repository;
import com.calvedex.baby_ru.server.ServerRepoFactory;
import com.calvedex.baby_ru.view_model.EnterEmailViewModel;
import com.calvedex.baby_ru.view_model.SocialAuthViewModel;

public class EnterEmailWelcomeDialog extends DialogActivity {

    public static final String ARG_AUTH_DATA = "ARG_AUTH_DATA";
    public static final String ARG_REQUEST_PASSWORD = "ARG_REQUEST_PASSWORD";

    /**
     * Obtained directly from the factory singleton when the instance is constructed.
     */
    private final Repository mRepository = ServerRepoFactory.getInstance().getRepository();

    private View mBackground;
    private ValidationEmailEditText mEmailValidationEdit;
    private EditText mPasswordEdit;
    private Button mSubmitButton;

    private EnterEmailViewModel enterEmailViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_enter_email_welcome);

        mBackground = findViewById(R.id.lay_root);
        // This layout uses the edit_auth_social ids for the email and password fields, unlike the
        // other email screens, so these ids must match dialog_enter_email_welcome.
        mEmailValidationEdit = (ValidationEmailEditText) findViewById(R.id.edit_auth_social_email_valid);
        mPasswordEdit = (EditText) findViewById(R.id.edit_auth_social_password);
        mSubmitButton = (Button) findViewById(R.id.btn_submit_email);

        SocialAuthViewModel.AuthData authData = (SocialAuthViewModel.AuthData) getIntent().getSerializableExtra(ARG_AUTH_DATA);
        boolean needRequestPassword = getIntent().getBooleanExtra(ARG_REQUEST_PASSWORD, false);

        enterEmailViewModel = new EnterEmailViewModel(this,
                (RelativeLayout) findViewById(R.id.my_progress),
                mEmailValidationEdit,
                mPasswordEdit,
                mSubmitButton,
                authData,
                needRequestPassword,
                new EnterEmailWelcomeDialogLoginListener(),
                mRepository);

        // Unlike EnterEmailDialog, the cancel result carries no finish-parent flag, so the caller
        // sees only RESULT_CANCELED with an empty intent.
        mBackground.setOnClickListener(v -> {
            Intent returnIntent = new Intent();
            setResult(RESULT_CANCELED,returnIntent);
            // close activity
            finish();
        });
    }

    private final class EnterEmailWelcomeDialogLoginListener implements EnterEmailViewModel.LoginListener {

        @Override
        public void onLoginSuccess() {
            Intent returnIntent = new Intent();
            // Success also returns an empty intent, so the result code alone tells the outcome.
            setResult(RESULT_OK, returnIntent);
            // close activity
            finish();
        }
    }
}
