/*
 * Runs the password step of registration. It shows the name and email held in the auth cache and
 * tracks the terms checkbox. On confirm it checks that name, mail and password are not empty,
 * stores name and mail in the cache and sends a register request. ListenerRegister then either
 * saves the user name, hands the user and token to the navigator and moves to the promo screen, or
 * logs the error and restores the register button. The checkbox state lasts only until
 * onDestroyView.
 */
package org.alrirex.auth.view.presenter;

import android.text.TextUtils;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

import org.alrirex.auth.ILibAuthListenerAnalytics;
import org.alrirex.auth.LibAuth;
import org.alrirex.auth.R;
import org.alrirex.auth.controller.data.memorycache.ICacheAuth;
import org.alrirex.auth.controller.data.repository.IRepositoryRegister;
import org.alrirex.auth.controller.data.repository.IRepositoryRegisterListener;
import org.alrirex.auth.view.INavigator;
import org.alrirex.auth.view.presenter.callback.IPresenterRegisterPasswordListener;
import org.alrirex.auth.view.util.IHelperAnalyticsWelcome;
import org.alrirex.model.UserObject;

public class PresenterRegisterPassword implements IPresenterRegisterPassword {
    @Inject
    IRepositoryRegister repositoryRegister;
    @Inject
    IHelperPopup helperPopup;
    @Inject
    INavigator navigator;
    @Inject
    ICacheAuth cacheAuth;
    @Inject
    IHelperAnalyticsWelcome helperAnalyticsWelcome;
    @Inject
    WeakReference<ILibAuthListenerAnalytics> refLibListener;

    private WeakReference<IPresenterRegisterPasswordListener> refListener;
    private final ListenerRegister listenerRegister;
    /**
     * Null until the checkbox is first reported and again after onDestroyView; Boolean.TRUE.equals
     * makes null count the same as false everywhere it is read.
     */
    private Boolean isTermsConfirm;

    public PresenterRegisterPassword() {
        LibAuth.getComponent().inject(this);
        listenerRegister = new ListenerRegister();
    }

    @Override
    public void onClickConfirm(String name, String mail, String pword) {
        // Name, mail and password are tested in that order and only the first empty one is
        // reported; no format check is made.
        if (TextUtils.isEmpty(name)) {
            helperPopup.showToast(R.string.error_name_empty);
            return;
        }

        if (TextUtils.isEmpty(mail)) {
            helperPopup.showToast(R.string.error_mail_empty);
            return;
        }

        if (TextUtils.isEmpty(pword)) {
            helperPopup.showToast(R.string.error_pwd_empty);
            return;
        }

        cacheAuth.setUserDetails(name, mail);
        repositoryRegister.request(mail, pword, name, listenerRegister);
        // The button state is changed only after the request is handed to the repository;
        // ListenerRegister restores it on error.
        hideRegisterButton();
    }

    @Override
    public void onClickTermsCheckbox(boolean isConfirm) {
        // Skips repeated reports: with the state null, an unticked report compares equal to false
        // and is ignored, while a ticked one is stored.
        if (Boolean.TRUE.equals(isTermsConfirm) == isConfirm) {
            return;
        }

        isTermsConfirm = isConfirm;
        refListener.get().registerButtonStateChange(true, Boolean.TRUE.equals(isTermsConfirm));
    }

    @Override
    public void setListener(IPresenterRegisterPasswordListener listener) {
        refListener = new WeakReference<>(listener);
    }

    @Override
    public void onCreateView() {
        setView();
    }

    @Override
    public void onResume() {
        refLibListener.get().trackPassword();
    }

    private void setView() {
        if (refListener == null || refListener.get() == null) {
            return;
        }

        refListener.get().setView(cacheAuth.getUserName(), cacheAuth.getUserEmail());
        refListener.get().registerButtonStateChange(true, Boolean.TRUE.equals(isTermsConfirm));
    }

    private void hideRegisterButton() {
        if (refListener == null || refListener.get() == null) {
            return;
        }

        refListener.get().registerButtonStateChange(false, Boolean.TRUE.equals(isTermsConfirm));
    }

    @Override
    public void onDestroyView() {
        isTermsConfirm = null;
    }

    private class ListenerRegister implements IRepositoryRegisterListener {
        @Override
        public void onSuccess(UserObject user, String token) {
            // The name returned with the user goes to the cache before the navigator receives the
            // result and before the promo screen is opened.
            cacheAuth.setUsername(user.getName());
            navigator.notifyResult(user, token);
            helperAnalyticsWelcome.trackReg();
            navigator.navigateScreenPromo();
        }

        @Override
        public void onError(String error) {
            // The same raw error string is logged as the analytics value and shown as the toast
            // text.
            helperAnalyticsWelcome.trackEvent(R.string.analytics_event_reg_error,
                    R.string.analytics_param_error_code, error);

            if (refListener == null || refListener.get() == null) {
                return;
            }

            refListener.get().registerButtonStateChange(true, Boolean.TRUE.equals(isTermsConfirm));
            helperPopup.showToast(error);
        }
    }
}
