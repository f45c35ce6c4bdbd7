/*
 * Second step of the Mail.ru sign-in: using the access token from the token exchange, it fetches
 * the user's profile and reports the outcome to the listener. A valid reply becomes a single
 * onLoginSuccess call. An HTTP error, an empty body or a network failure each become onError.
 * Nothing is cached; the reply is used only inside the callback.
 */
package org.alrirex.auth.controller.data.repository;

import javax.inject.Inject;

import org.alrirex.appshareddata.network.UrlsBase;
import org.alrirex.auth.LibAuth;
import org.alrirex.auth.controller.data.network.IApiAuth;
import org.alrirex.auth.controller.data.network.response.ResponseMailRuUserInfo;
import org.alrirex.auth.view.presenter.callback.IHelperLoginMailruListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reads the Mail.ru profile for an access token and hands it to the listener.
 */
public class RepositoryMailRuUserInfo implements IRepositoryMailRuUserInfo {

    @Inject IApiAuth apiAuth;

    public RepositoryMailRuUserInfo() {
        LibAuth.getComponent().inject(this);
    }

    @Override
    public void request(final String token, String redirectUri, final IHelperLoginMailruListener listener) {
        // The token is final so that the callback can still pass it to onLoginSuccess after the
        // network call completes.
        apiAuth.requestMailRuUserInfo(UrlsBase.server("https://oauth.mail.ru/userinfo"), token).enqueue(new Callback<ResponseMailRuUserInfo>() {
            @Override
            public void onResponse(Call<ResponseMailRuUserInfo> call, Response<ResponseMailRuUserInfo> response) {
                // Without a listener the reply is discarded, because this class has nowhere else
                // to put it.
                if (listener == null) {
                    return;
                }
                // Name and email are read from the body, so both a non-2xx reply and a missing
                // body must stop here.
                if (!response.isSuccessful() || null == response.body()) {
                    listener.onError();
                    return;
                }
                // In the order the carousel's listener reads them: token, (no photo), name, email.
                listener.onLoginSuccess(token, null, response.body().getName(), response.body().getEmail());
            }

            @Override
            public void onFailure(Call<ResponseMailRuUserInfo> call, Throwable t) {
                // Network and parse failures give the same bare onError as an HTTP error, and only
                // when a listener exists.
                if (listener != null) {
                    listener.onError();
                }
            }
        });
    }
}
