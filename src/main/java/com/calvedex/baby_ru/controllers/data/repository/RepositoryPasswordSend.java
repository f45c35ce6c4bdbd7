/*
 * Sends a password-reset request for an email address and reports the outcome to a listener held
 * only weakly. request replaces the stored listener before each call, so any reply goes to
 * whichever listener was given last. If that listener has been garbage-collected, the reply is
 * dropped.
 */
package com.calvedex.baby_ru.controllers.data.repository;

import com.calvedex.baby_ru.api.ApiHappymama;
import com.calvedex.baby_ru.model.ResponseBase;
import com.calvedex.baby_ru.view.presenter.callback.IPresenterUserDataDialogEmailSendListener;

import java.lang.ref.WeakReference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RepositoryPasswordSend implements IRepositoryPasswordSend {

    private final ApiHappymama apiHappymama;

    /**
     * Weak, so a pending call does not keep the listener alive; one field is shared by every
     * pending call.
     */
    private WeakReference<IPresenterUserDataDialogEmailSendListener> refListener;

    public RepositoryPasswordSend(ApiHappymama apiHappymama) {
        this.apiHappymama = apiHappymama;
    }


    @Override
    public void request(String email, IPresenterUserDataDialogEmailSendListener listener) {
        // Because the listener is replaced here, a late reply to an earlier call also reaches this
        // new listener.
        refListener = new WeakReference<>(listener);

        apiHappymama.requestPasswordReset("user_forgot", email).enqueue(new ListenerRequest());
    }

    private class ListenerRequest implements Callback<ResponseBase> {

        @Override
        public void onResponse(Call<ResponseBase> call, Response<ResponseBase> response) {
            // An error status or a body that reports failure reaches onError with no text, as the
            // base response carries none.
            if (refListener != null && refListener.get() != null) {
                if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                    refListener.get().onSuccess();
                } else {
                    refListener.get().onError(null);
                }
            }
        }

        @Override
        public void onFailure(Call<ResponseBase> call, Throwable t) {
            if (refListener != null && refListener.get() != null) {
                // A network failure passes the throwable's localized message, which may itself be
                // null.
                refListener.get().onError(t.getLocalizedMessage());
            }
        }
    }
}
