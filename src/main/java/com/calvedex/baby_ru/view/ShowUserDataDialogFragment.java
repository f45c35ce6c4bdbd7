package com.calvedex.baby_ru.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.app.BabyApplication;
import com.calvedex.baby_ru.view.presenter.IPresenterUserDataDialog;

import javax.inject.Inject;

/**
 * Shows the e-mail and login of the current user, with copy, send-password and change-password
 * buttons.
 */
public class ShowUserDataDialogFragment extends DialogFragment implements View.OnClickListener {

    @Inject
    IPresenterUserDataDialog presenterUserDataDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        BabyApplication.getComponent().inject(this);
        View view = inflater.inflate(R.layout.dialog_show_user_data, container, false);
        presenterUserDataDialog.set(getContext(), view);

        ((TextView) view.findViewById(R.id.text_email)).setText(presenterUserDataDialog.getEmail());
        ((TextView) view.findViewById(R.id.text_login)).setText(presenterUserDataDialog.getLogin());
        view.findViewById(R.id.btn_copy).setOnClickListener(this);
        view.findViewById(R.id.btn_send_password).setOnClickListener(this);
        view.findViewById(R.id.btn_change_password).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_copy) {
            presenterUserDataDialog.onCopyClick();
        } else if (v.getId() == R.id.btn_send_password) {
            presenterUserDataDialog.onSendPasswordClick();
        } else if (v.getId() == R.id.btn_change_password) {
            presenterUserDataDialog.onChangePasswordClick();
            dismiss();
        }
    }
}
