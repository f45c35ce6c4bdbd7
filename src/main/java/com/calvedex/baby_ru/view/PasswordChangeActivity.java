/*
 * Runs the change-password form by finding the three password fields and the button, showing their
 * container and handing them, with the progress view and repository, to a PasswordChangeViewModel.
 * The action bar gets a white up arrow and no elevation.
 */
package com.calvedex.baby_ru.view;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.calvedex.baby_ru.AbstractActivityNoMenu;
import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.view_model.PasswordChangeViewModel;

public class PasswordChangeActivity extends AbstractActivityNoMenu {

    private EditText mOldPassEdit;
    private EditText mNewPassEdit;
    private EditText mNewPassEditAgain;
    private Button mChangeBtn;

    private PasswordChangeViewModel passwordChangeViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_change_password);

        mOldPassEdit = (EditText) findViewById(R.id.edit_old_password);
        mNewPassEdit = (EditText) findViewById(R.id.edit_new_password);
        mNewPassEditAgain = (EditText) findViewById(R.id.edit_new_password_again);
        mChangeBtn = (Button) findViewById(R.id.btn_change);
        // activity_change_password also holds ChangePasswordActivity's form: this one shows its own views
        ((View) mOldPassEdit.getParent()).setVisibility(View.VISIBLE);

        setActionBackBtn();

        // mRepository is not declared here, so it comes from AbstractActivityNoMenu. The progress
        // view must be in activity_change_password.
        passwordChangeViewModel = new PasswordChangeViewModel(this, mOldPassEdit, mNewPassEdit,
                mNewPassEditAgain, mChangeBtn, (RelativeLayout) findViewById(R.id.my_progress), mRepository);
    }

    /**
     * An elevation of 0 removes the action bar's shadow. This needs a support action bar, because
     * getSupportActionBar() is not checked for null.
     */
    public void setActionBackBtn() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.action_back_white);
        getSupportActionBar().setElevation(0);
    }

}
