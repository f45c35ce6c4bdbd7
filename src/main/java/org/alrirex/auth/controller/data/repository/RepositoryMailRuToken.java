/*
 * This is the first of two chained network steps in the Mail.ru sign-in. The authorization code is
 * exchanged for an access token, and a usable token is passed straight to the user-info repository
 * together with the same listener. Both steps are asynchronous Retrofit calls, so the outcome
 * arrives through callbacks and never as a return value. Each failure in this step ends in a bare
 * listener.onError() with no detail about the cause.
 */
package org.alrirex.auth.controller.data.repository;

import android.text.TextUtils;

import javax.inject.Inject;

import org.alrirex.appshareddata.network.UrlsBase;
import org.alrirex.auth.LibAuth;
import org.alrirex.auth.controller.data.network.IApiAuth;
import org.alrirex.auth.controller.data.network.response.ResponseMailRuToken;
import org.alrirex.auth.view.presenter.callback.IHelperLoginMailruListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Trades the Mail.ru OAuth code for an access token, then asks for the user's profile.
 */
public class RepositoryMailRuToken implements IRepositoryMailRuToken {

    /**
     * The client credentials and the grant type are sent with every token request, alongside the
     * code and the redirect URI.
     */
    private static final String CLIENT_ID = "YOUR_MAILRU_CLIENT_ID";
    private static final String CLIENT_SECRET = "YOUR_MAILRU_CLIENT_SECRET";
    private static final String GRANT_TYPE = "authorization_code";

    /**
     * Filled by the LibAuth component in the constructor; request() relies on both fields being
     * set by then.
     */
    @Inject IApiAuth apiAuth;

    @Inject IRepositoryMailRuUserInfo repositoryMailRuUserInfo;

    public RepositoryMailRuToken() {
        LibAuth.getComponent().inject(this);
    }

    @Override
    public void request(String code, final String redirectUri, final IHelperLoginMailruListener listener) {
        // The redirect URI is sent again because the OAuth code exchange requires it to match the
        // one used when the code was issued.
        apiAuth.requestMailRuToken(UrlsBase.server("https://oauth.mail.ru/token"), code, CLIENT_ID, CLIENT_SECRET, GRANT_TYPE, redirectUri)
                .enqueue(new Callback<ResponseMailRuToken>() {
                    @Override
                    public void onResponse(Call<ResponseMailRuToken> call, Response<ResponseMailRuToken> response) {
                        // A 2xx reply with no body or an empty access_token counts as a failure,
                        // the same as an HTTP error, because the next step cannot run without a
                        // token.
                        if (!response.isSuccessful() || null == response.body()
                                || TextUtils.isEmpty(response.body().getAccessToken())) {
                            notifyError(listener);
                            return;
                        }
                        // The listener is not notified here; it is handed on and later hears
                        // onLoginSuccess or onError from the user-info step.
                        repositoryMailRuUserInfo.request(response.body().getAccessToken(), redirectUri, listener);
                    }

                    @Override
                    public void onFailure(Call<ResponseMailRuToken> call, Throwable t) {
                        // Covers network errors and replies that could not be parsed; the
                        // Throwable is dropped.
                        notifyError(listener);
                    }
                });
    }

    /**
     * Null-safe, so a call made without a listener still runs and any error is simply discarded.
     */
    private void notifyError(IHelperLoginMailruListener listener) {
        if (listener != null) {
            listener.onError();
        }
    }
}
