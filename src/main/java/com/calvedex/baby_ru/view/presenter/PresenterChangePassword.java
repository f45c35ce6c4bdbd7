/*
 * Runs the change-password form. Each text change re-checks the three fields and sets the submit
 * button's enabled state. A click sends the values to the repository from the server factory, and
 * RequestCallback finishes the screen on success or shows the error message. The listener is held
 * weakly, and each callback checks that it is still alive.
 */
package com.calvedex.baby_ru.view.presenter;

import android.text.TextUtils;

import com.calvedex.baby_ru.server.Repository;
import com.calvedex.baby_ru.server.ServerRepoFactory;
import com.calvedex.baby_ru.server.interfaces.IChangePasswordObject;
import com.calvedex.baby_ru.view.presenter.callback.IPresenterChangePasswordListener;

import java.lang.ref.WeakReference;

public class PresenterChangePassword implements IPresenterChangePassword{

    private final Repository mRepository;
    private WeakReference<IPresenterChangePasswordListener> mRefListener;

    public PresenterChangePassword() {
        mRepository = ServerRepoFactory.getInstance().getRepository();
    }

    @Override
    public void setListener(IPresenterChangePasswordListener listener) {
        mRefListener = new WeakReference<>(listener);
    }

    @Override
    public void onChangePasswordClick(String old, String newPass, String repeat) {
        // The values are sent without re-validating them. Validation only controls whether the
        // button is enabled.
        mRepository.changePassword(old, newPass, repeat, new RequestCallback());
    }

    @Override
    public void onPasswordTextChange(String old, String newPass, String repeat) {
        // Every invalid case has already disabled the button inside isPasswordsValid, so only
        // enabling is left here. With no listener, nothing changes.
        if (!isPasswordsValid(old, newPass, repeat)) return;

        mRefListener.get().changeButtonEnableState(true);
    }

    /**
     * Returns true only when a listener exists, all three fields are non-empty and the new
     * password equals the repeat. The old password is never compared with the new one. For
     * example, ("a","b","b") gives true, while ("a","b","c") disables the button and gives false.
     */
    private boolean isPasswordsValid(String old, String newPass, String repeat) {
        if (mRefListener == null || mRefListener.get() == null)
            return false;

        // Check is empty
        if (TextUtils.isEmpty(old) || TextUtils.isEmpty(newPass) || TextUtils.isEmpty(repeat)) {
            mRefListener.get().changeButtonEnableState(false);
            return false;
        }

        // Check passwords equality
        if (!newPass.equals(repeat)) {
            mRefListener.get().changeButtonEnableState(false);
            return false;
        }

        return true;
    }

    /**
     * ==================================================================
     * Request callback
     * ==================================================================
     */
    private class RequestCallback implements IChangePasswordObject {

        @Override
        public void success() {
            if (mRefListener == null || mRefListener.get() == null) {
                return;
            }

            // The button is re-enabled before the screen finishes.
            mRefListener.get().changeButtonEnableState(true);
            mRefListener.get().finish();
        }

        @Override
        public void error(String errorMessage) {
            if (mRefListener == null || mRefListener.get() == null) {
                return;
            }

            // The button stays disabled until a later text change passes validation.
            mRefListener.get().changeButtonEnableState(false);
            mRefListener.get().showError(errorMessage);
        }
    }
}
