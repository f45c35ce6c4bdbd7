package com.calvedex.baby_ru.view;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.custom_views.ValidationEmailEditText;
import com.calvedex.baby_ru.server.Repository;
import com.calvedex.baby_ru.server.ServerRepoFactory;
import com.calvedex.baby_ru.util.LocationDetector;
import com.calvedex.baby_ru.view_model.RegisterViewModel;

/**
 * Registration popup (opened from the login popup); its view model runs it as a dialog.
 */
public class RegisterDialog extends AppCompatActivity {

    private final Repository mRepository = ServerRepoFactory.getInstance().getRepository();
    private RegisterViewModel mViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_register);

        mViewModel = new RegisterViewModel(this,
                (RelativeLayout) findViewById(R.id.my_progress),
                (EditText) findViewById(R.id.edit_register_name),
                (ValidationEmailEditText) findViewById(R.id.edit_register_email_valid),
                (EditText) findViewById(R.id.edit_register_password),
                (EditText) findViewById(R.id.edit_register_password_again),
                (Button) findViewById(R.id.btn_register_email),
                (Button) findViewById(R.id.btn_auth_sign_in),
                true,
                mRepository);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // back from the location settings the registration asked for
        if (requestCode == LocationDetector.REQUEST_CODE) {
            mViewModel.onLocationSettingsActivityResult();
        }
    }
}
