/*
 * Registers a new account. The profile form from RepositoryRegisterBase.getBody() is extended with
 * name, email and password and posted as multipart. Each instance has at most one registration
 * call in flight: a new request() cancels the previous call, and that call's failure callback
 * returns early, so the listener hears only about the latest attempt. The listener receives
 * onSuccess with the user data and token, or onError with a message.
 */
package org.alrirex.auth.controller.data.repository;

import javax.inject.Inject;

import org.alrirex.auth.LibAuth;
import org.alrirex.auth.controller.data.memorycache.ICacheAuth;
import org.alrirex.auth.controller.data.network.ApiUrl;
import org.alrirex.auth.controller.data.network.IApiAuth;
import org.alrirex.auth.controller.data.network.response.ResponseLogin;
import org.alrirex.auth.view.INavigator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registration by name, email and password, together with the profile from the earlier screens.
 */
public class RepositoryRegister extends RepositoryRegisterBase implements IRepositoryRegister {

    @Inject IApiAuth apiAuth;

    /**
     * This field hides the inherited cacheAuth of the same name. getBody() reads the base class
     * field, not this one.
     */
    @Inject ICacheAuth cacheAuth;

    @Inject INavigator navigator;

    /**
     * The most recent call started, kept so the next request() can cancel it.
     */
    private Call<ResponseLogin> request;

    public RepositoryRegister() {
        LibAuth.getComponent().inject(this);
    }

    @Override
    public void request(String email, String password, String name, final IRepositoryRegisterListener listener) {
        if (null != request) {
            request.cancel();
        }
        // getBody() adds the profile parts first, so the name, email and password parts follow
        // them in the form.
        request = apiAuth.register(ApiUrl.REGISTER.getValue(), getBody()
                .addFormDataPart("name", name)
                .addFormDataPart("email", email)
                .addFormDataPart("password", password)
                .build());
        request.enqueue(new Callback<ResponseLogin>() {
            @Override
            public void onResponse(Call<ResponseLogin> call, Response<ResponseLogin> response) {
                // A transport-level failure or an empty body has no server message, so a fixed
                // text is reported instead.
                if (!response.isSuccessful() || null == response.body()) {
                    listener.onError("Unknown error");
                    return;
                }
                // A 2xx reply can still be a refusal from the server: isSuccess() false carries
                // the server's own error message.
                if (response.body().isSuccess()) {
                    listener.onSuccess(response.body().getData(), response.body().getToken());
                } else {
                    listener.onError(response.body().getErrorMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseLogin> call, Throwable t) {
                // Cancelling a call delivers onFailure. Returning here keeps a superseded attempt
                // from reporting an error over the newer one.
                if (call.isCanceled()) {
                    return;
                }
                listener.onError(t.getMessage());
            }
        });
    }
}
