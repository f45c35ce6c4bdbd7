/*
 * Drives a dialog that shows the current user's email and login. It can mail the password to that
 * email through the repository, copy both values to the clipboard, or open the change-password
 * screen. Results appear as a Snackbar. The context and container view are held weakly and given
 * through set(). set must be called before a copy or a send reply is handled, because the helpers
 * dereference refContext and refContainerView without null checks on the references themselves.
 */
package com.calvedex.baby_ru.view.presenter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.app.BabyApplication;
import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.controllers.data.repository.IRepositoryPasswordSend;
import com.calvedex.baby_ru.view.INavigator;
import com.calvedex.baby_ru.view.presenter.callback.IPresenterUserDataDialogEmailSendListener;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class PresenterUserDataDialog implements IPresenterUserDataDialog {


    @Inject
    INavigator navigator;
    @Inject
    IRepositoryPasswordSend repositoryPasswordSend;

    private WeakReference<Context> refContext;
    private WeakReference<View> refContainerView;
    // the repository holds the listener weakly: the presenter keeps it for the request's answer
    private final EmailSendListener emailSendListener = new EmailSendListener();

    /**
     * The constructor fills navigator and repositoryPasswordSend through the application
     * component, so both are usable right after new.
     */
    public PresenterUserDataDialog() {
        BabyApplication.getComponent().inject(this);
    }

    @Override
    public void set(Context context, View containerView) {
        refContext = new WeakReference<>(context);
        refContainerView = new WeakReference<>(containerView);
    }

    @Override
    public void onSendPasswordClick() {
        // getEmail gives "" when there is no current user, so no request is sent in that case.
        final String email = getEmail();
        if (!TextUtils.isEmpty(email)) {
            repositoryPasswordSend.request(email, emailSendListener);
        }
    }

    @Override
    public void onChangePasswordClick() {
        navigator.navigateChangePassword(3421);
    }

    @Override
    public void onCopyClick() {
        final String email = getEmail();
        final String login = getLogin();
        if (!TextUtils.isEmpty(email)
                && !TextUtils.isEmpty(login)) {
            copyEmailToClipboard(email + "\n" + login);
            showSnackBarMessage(getString(R.string.dialog_show_user_data_copy_success));
        }
    }

    @Override
    public String getEmail() {
        // Config.getCurrentUser is read twice, so the null check and the read both depend on the
        // current user staying the same between the two calls.
        return Config.getCurrentUser() != null ? Config.getCurrentUser().getEmail() : "";
    }

    @Override
    public String getLogin() {
        return Config.getCurrentUser() != null ? Config.getCurrentUser().getLogin() : "";
    }

    /**
     * Does nothing once the context has been garbage-collected. The clip label comes from a string
     * resource in the org.alrirex.chat module.
     */
    private void copyEmailToClipboard(String email) {
        if (refContext.get() == null) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) refContext.get().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(refContext.get().getString(org.alrirex.chat.R.string.copy_user_date_label), email);
        clipboard.setPrimaryClip(clip);
    }

    private void showSnackBarMessage(String message) {
        if (refContainerView.get() == null) {
            return;
        }
        // A null or empty message, including the "" that getString returns without a context,
        // shows nothing.
        if (message == null || message.isEmpty()) {
            return;
        }
        Snackbar.make(refContainerView.get(), message, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Returns "" once the context is gone, and showSnackBarMessage then quietly skips that empty
     * text.
     */
    private String getString(int resId) {
        if (refContext.get() == null) {
            return "";
        }
        return refContext.get().getString(resId);
    }

    /**
     * Both outcomes end in a Snackbar on the container view: on success a fixed success string, on
     * error the text the repository passed.
     */
    private class EmailSendListener implements IPresenterUserDataDialogEmailSendListener {

        @Override
        public void onSuccess() {
            showSnackBarMessage(getString(R.string.dialog_show_user_data_send_password_to_email_success));
        }

        @Override
        public void onError(String error) {
            showSnackBarMessage(error);
        }
    }
}
