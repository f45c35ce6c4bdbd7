/*
 * Sends a social-network login to the backend and routes the outcome. request cancels any login
 * still in flight, stores the display name in the cache, then enqueues a loginSocial call whose
 * RequestListener remembers the site value. On a successful reply, an account the backend marks
 * new has its data and token cached and the social registration screen opens. A known account is
 * tracked in analytics, and the navigator finishes with the token and user data. Errors surface as
 * toasts.
 */
package org.alrirex.auth.controller.data.network;

import javax.inject.Inject;

import org.alrirex.auth.LibAuth;
import org.alrirex.auth.R;
import org.alrirex.auth.controller.data.memorycache.ICacheAuth;
import org.alrirex.auth.controller.data.network.response.ResponseLoginSocial;
import org.alrirex.auth.view.INavigator;
import org.alrirex.auth.view.presenter.IHelperPopup;
import org.alrirex.auth.view.util.IHelperAnalyticsWelcome;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RepositorySocialLogin implements IRepositorySocialLogin {

    @Inject IApiAuth apiAuth;

    @Inject INavigator navigator;

    @Inject ICacheAuth cacheAuth;

    @Inject IHelperPopup helperPopup;

    @Inject IHelperAnalyticsWelcome helperAnalyticsWelcome;

    private Call<ResponseLoginSocial> request;

    public RepositorySocialLogin() {
        LibAuth.getComponent().inject(this);
    }

    @Override
    public void request(String uid, String email, final String name, String token, String image, int site) {
        // Only one login runs at a time. The cancelled call's callback takes the isCanceled early
        // return in onFailure, so it shows no toast.
        if (null != request) {
            request.cancel();
        }
        cacheAuth.setUsername(name);
        request = apiAuth.loginSocial(ApiUrl.LOGIN_SOCIAL.getValue(), uid, name, email, token, site, cacheAuth.getDeviceId());
        request.enqueue(new RequestListener(site));
    }

    private class RequestListener implements Callback<ResponseLoginSocial> {

        private final int site;

        RequestListener(int site) {
            this.site = site;
        }

        @Override
        public void onResponse(Call<ResponseLoginSocial> call, Response<ResponseLoginSocial> response) {
            if (response.isSuccessful()) {
                if (response.body().isSuccess()) {
                    if (response.body().isNew()) {
                        cacheAuth.setUserSocial(response.body().getData(), response.body().getToken(), true, site);
                        navigator.navigateRegisterSocial();
                    } else {
                        helperAnalyticsWelcome.trackLoginSocial(site);
                        navigator.finish(response.body().getToken(), response.body().getData());
                    }
                } else {
                    // The backend answered but with a nonzero error code, which is formatted into
                    // the message.
                    helperPopup.showToast(R.string.format_error_login_social, response.body().getErrorCode());
                }
            } else {
                helperPopup.showToast(R.string.error_login_social);
            }
        }

        @Override
        public void onFailure(Call<ResponseLoginSocial> call, Throwable t) {
            if (call.isCanceled()) {
                return;
            }
            helperPopup.showToast(R.string.error_login_social);
        }
    }
}
