/*
 * Performs email and password login and turns the reply into navigation, toasts and analytics.
 * request cancels any login still running, then enqueues a login call carrying the cached device
 * id, with a single shared ListenerRequest as callback. A successful reply records the login in
 * analytics, resets the auth cache and hands the token and user data to navigator.finish. HTTP
 * failures, missing bodies, backend errors and network failures all go through notifyError; only
 * cancelled calls return silently.
 */
package org.alrirex.auth.controller.data.repository;

import javax.inject.Inject;

import org.alrirex.auth.LibAuth;
import org.alrirex.auth.R;
import org.alrirex.auth.controller.data.memorycache.ICacheAuth;
import org.alrirex.auth.controller.data.network.ApiUrl;
import org.alrirex.auth.controller.data.network.IApiAuth;
import org.alrirex.auth.controller.data.network.response.ResponseLogin;
import org.alrirex.auth.view.INavigator;
import org.alrirex.auth.view.presenter.IHelperPopup;
import org.alrirex.auth.view.util.IHelperAnalyticsWelcome;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RepositoryLogin implements IRepositoryLogin {

    @Inject IApiAuth apiHappymama;

    @Inject INavigator navigator;

    @Inject ICacheAuth cacheAuth;

    @Inject IHelperPopup helperPopup;

    @Inject IHelperAnalyticsWelcome helperAnalyticsWelcome;

    private Call<ResponseLogin> request;

    private Callback<ResponseLogin> listenerRequest;

    public RepositoryLogin() {
        LibAuth.getComponent().inject(this);
        this.listenerRequest = new ListenerRequest();
    }

    @Override
    public void request(String email, String password) {
        if (null != request) {
            request.cancel();
        }
        request = apiHappymama.login(ApiUrl.LOGIN.getValue(), email, password, cacheAuth.getDeviceId());
        request.enqueue(listenerRequest);
    }

    private class ListenerRequest implements Callback<ResponseLogin> {

        @Override
        public void onResponse(Call<ResponseLogin> call, Response<ResponseLogin> response) {
            // Non-2xx replies and empty bodies share the fixed "Unknown error" text, since neither
            // carries a backend message.
            if (!response.isSuccessful() || null == response.body()) {
                notifyError("Unknown error");
                return;
            }
            if (response.body().isSuccess()) {
                helperAnalyticsWelcome.trackLogin();
                cacheAuth.resetCache();
                navigator.finish(response.body().getToken(), response.body().getData());
            } else {
                notifyError(response.body().getErrorMessage());
            }
        }

        @Override
        public void onFailure(Call<ResponseLogin> call, Throwable t) {
            if (call.isCanceled()) {
                return;
            }
            notifyError(t.getMessage());
        }
    }

    /**
     * Shows the error text and logs the same text as the error-code parameter of the auth error
     * analytics event. The text can be null, for example when a Throwable has no message.
     */
    private void notifyError(String error) {
        helperPopup.showToast(error);
        helperAnalyticsWelcome.trackEvent(R.string.analytics_event_auth_error, R.string.analytics_param_error_code, error);
    }
}
