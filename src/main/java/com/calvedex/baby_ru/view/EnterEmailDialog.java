/*
 * Runs the same email entry flow as EnterEmailActivity, but extends the plain Activity, so it gets
 * its own repository and styles the window itself before setting the content. The view model owns
 * the form handling, and this class only supplies the views, the intent data and a listener. There
 * are two exits. A successful login returns RESULT_OK. A tap on the root background returns
 * RESULT_CANCELED with RESULT_KEY_FINISH_PARENT set to true, so the caller can close as well.
 */
package com.calvedex.baby_ru.view;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.custom_views.ValidationEmailEditText;
import com.calvedex.baby_ru.server.Repository;
import com.calvedex.baby_ru.server.ServerRepoFactory;
import com.calvedex.baby_ru.view_model.EnterEmailViewModel;
import com.calvedex.baby_ru.view_model.SocialAuthViewModel;

public class EnterEmailDialog extends Activity {

    public static final String RESULT_KEY_FINISH_PARENT = "RESULT_KEY_FINISH_PARENT";
    public static final String ARG_AUTH_DATA = "ARG_AUTH_DATA";
    public static final String ARG_REQUEST_PASSWORD = "ARG_REQUEST_PASSWORD";

    /**
     * Taken from the factory singleton once per instance, at field initialisation, before onCreate
     * runs.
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

        // requestFeature must come before setContentView or the framework throws. The action bar
        // is enabled here only to be hidden at once when it exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            getWindow().requestFeature(Window.FEATURE_ACTION_BAR);

            if (getActionBar() != null) {
                getActionBar().hide();
            }
        }
        // Window.setStatusBarColor exists only from API 21, which is why this guard matches the
        // TargetApi annotation below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setStatusBarColor();
        }

        setContentView(R.layout.dialog_enter_email);


        mBackground = findViewById(R.id.lay_root);
        mEmailValidationEdit = (ValidationEmailEditText) findViewById(R.id.edit_email_valid);
        mPasswordEdit = (EditText) findViewById(R.id.edit_password);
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
                new EnterEmailDialogLoginListener(),
                mRepository);

        // A tap on the background counts as a cancel. The boolean extra tells the caller to finish
        // itself too, which a successful login does not ask for.
        mBackground.setOnClickListener(v -> {
            Intent returnIntent = new Intent();
            returnIntent.putExtra(EnterEmailDialog.RESULT_KEY_FINISH_PARENT, true); // ask the parent activity to close as well
            setResult(RESULT_CANCELED,returnIntent);
            // close activity
            finish();
        });
    }

    @TargetApi(21)
    private void setStatusBarColor(){
        Window window = getWindow();
        // The status bar colour only shows when the window draws the system bar backgrounds and
        // the translucent status flag is off, so both flags are set before the colour.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.primary));
    }

    private final class EnterEmailDialogLoginListener implements EnterEmailViewModel.LoginListener {

        @Override
        public void onLoginSuccess() {
            Intent returnIntent = new Intent();
            setResult(RESULT_OK, returnIntent);

            // close activity
            finish();
        }
    }
}
