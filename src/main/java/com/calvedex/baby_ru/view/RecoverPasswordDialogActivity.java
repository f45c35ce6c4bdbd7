/*
 * Shows a password recovery dialog. The email field and recover button go to
 * PasswordRestoreViewModel together with a repository, and dismissActivity is given as the
 * callback that closes the dialog. Tapping the background outside the content also dismisses it.
 */
package com.calvedex.baby_ru.view;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.custom_views.ValidationEmailEditText;
import com.calvedex.baby_ru.server.Repository;
import com.calvedex.baby_ru.server.ServerRepoFactory;
import com.calvedex.baby_ru.view_model.PasswordRestoreViewModel;

public class RecoverPasswordDialogActivity extends DialogActivity {
    private ViewGroup mBackGround;

    private PasswordRestoreViewModel restoreViewModel;

    private ValidationEmailEditText mEmailEditText;
    private Button mRecoverButton;
    /**
     * Taken from the ServerRepoFactory singleton when the activity is constructed, before onCreate
     * passes it on.
     */
    private final Repository mRepository = ServerRepoFactory.getInstance().getRepository();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_recover_password);

        mBackGround = (ViewGroup) findViewById(R.id.dialog_background);

        mRecoverButton = (Button) findViewById(R.id.btn_recover_password);

        mEmailEditText = (ValidationEmailEditText) findViewById(R.id.edit_auth_recover_password_email_valid);

        restoreViewModel = new PasswordRestoreViewModel(this, () -> dismissActivity(), null, mEmailEditText, mRecoverButton,
                mRepository);

        mBackGround.setOnClickListener(v -> dismissActivity());
    }
}
