package com.calvedex.baby_ru.util;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.calvedex.baby_ru.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * Dialog with a title, a message and OK / cancel buttons; the callback hears which one was
 * pressed (true for OK).
 */
public class SimpleDialog extends DialogFragment {

    @BindView(R.id.text_title_dialog)
    TextView mTitleTextView;
    @BindView(R.id.text_dialog)
    TextView mMessageTextView;
    @BindView(R.id.btn_ok)
    Button mOkButton;
    @BindView(R.id.btn_cancel)
    Button mCancelButton;

    private String mTitle;
    private String mMessage;
    private String mOkButtonText;
    private Callback mCallback;

    public interface Callback {
        void result(boolean result);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_text, container, false);
        ButterKnife.bind(this, view);
        mTitleTextView.setText(mTitle);
        mMessageTextView.setText(mMessage);
        if (mOkButtonText != null) {
            mOkButton.setText(mOkButtonText);
        }
        return view;
    }

    @OnClick(R.id.btn_ok)
    void onClickOk(View view) {
        dismiss();
        if (mCallback != null) mCallback.result(true);
    }

    @OnClick(R.id.btn_cancel)
    void onClickCancel(View view) {
        dismiss();
        if (mCallback != null) mCallback.result(false);
    }

    public static class Builder {

        private final SimpleDialog mDialog = new SimpleDialog();
        private String mFragmentTag;

        public Builder title(String title) {
            mDialog.mTitle = title;
            return this;
        }

        public Builder message(String message) {
            mDialog.mMessage = message;
            return this;
        }

        public Builder okButtonText(String okButtonText) {
            mDialog.mOkButtonText = okButtonText;
            return this;
        }

        public Builder fragmentTag(String fragmentTag) {
            mFragmentTag = fragmentTag;
            return this;
        }

        public Builder callback(Callback callback) {
            mDialog.mCallback = callback;
            return this;
        }

        /**
         * Removes a dialog already shown under the same tag, then shows this one.
         */
        public void removeExistAndShow(FragmentManager fragmentManager) {
            Fragment existing = fragmentManager.findFragmentByTag(mFragmentTag);
            if (existing != null) {
                fragmentManager.beginTransaction().remove(existing).commitNow();
            }
            mDialog.show(fragmentManager, mFragmentTag);
        }
    }
}
