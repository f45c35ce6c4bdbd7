/*
 * Sends one asynchronous password reset request for an email and acts only on failure. The same
 * error text is shown as a toast and recorded as the analytics error code. A reply whose
 * isSuccess() is true produces no output from this class.
 */
package org.alrirex.auth.controller.data.repository;

import javax.inject.Inject;

import org.alrirex.auth.LibAuth;
import org.alrirex.auth.R;
import org.alrirex.auth.controller.data.network.ApiUrl;
import org.alrirex.auth.controller.data.network.IApiAuth;
import org.alrirex.auth.controller.data.network.response.ResponseBase;
import org.alrirex.auth.view.presenter.IHelperPopup;
import org.alrirex.auth.view.util.IHelperAnalyticsWelcome;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Asks the server to mail a new password. Only a failure is shown; the caller tells of the
 * sending itself.
 */
public class RepositoryPasswordReset implements IRepositoryPasswordReset {

    /**
     * All three fields are set by the constructor's inject call; notifyError uses both helpers.
     */
    @Inject IApiAuth apiAuth;

    @Inject IHelperPopup helperPopup;

    @Inject IHelperAnalyticsWelcome helperAnalyticsWelcome;

    public RepositoryPasswordReset() {
        LibAuth.getComponent().inject(this);
    }

    @Override
    public void request(String email) {
        // No handle to the call is kept, so repeated requests all run and each failure shows its
        // own toast.
        apiAuth.passwordReset(ApiUrl.PASSWORD_RESET.getValue(), email).enqueue(new Callback<ResponseBase>() {
            @Override
            public void onResponse(Call<ResponseBase> call, Response<ResponseBase> response) {
                // A non-2xx reply or an empty body has no server message to show, so a fixed text
                // is used instead.
                if (!response.isSuccessful() || null == response.body()) {
                    notifyError("Unknown error");
                } else if (!response.body().isSuccess()) {
                    // A reply that parsed but has isSuccess() false carries the server's own error
                    // text, which is passed through unchanged.
                    notifyError(response.body().getErrorMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBase> call, Throwable t) {
                // The exception's message is used as is for both the toast and the analytics
                // event.
                notifyError(t.getMessage());
            }
        });
    }

    /**
     * Both outputs receive the same string, so the analytics error code equals the text the user
     * sees.
     */
    private void notifyError(String error) {
        helperPopup.showToast(error);
        helperAnalyticsWelcome.trackEvent(R.string.analytics_event_restore_password_error, R.string.analytics_param_error_code, error);
    }
}
