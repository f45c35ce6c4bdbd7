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
     * Held weakly so a pending request does not keep the presenter alive. If the presenter is
     * collected, the result is dropped.
     */
    private WeakReference<IPresenterUserDataDialogEmailSendListener> refListener;

    public RepositoryPasswordSend(ApiHappymama apiHappymama) {
        this.apiHappymama = apiHappymama;
    }


    @Override
    public void request(String email, IPresenterUserDataDialogEmailSendListener listener) {
        // Each call replaces the listener, so a reply to an earlier request reports to the newest
        // listener.
        refListener = new WeakReference<>(listener);

        apiHappymama.requestPasswordReset("user_forgot", email).enqueue(new ListenerRequest());
    }

    private class ListenerRequest implements Callback<ResponseBase> {

        @Override
        public void onResponse(Call<ResponseBase> call, Response<ResponseBase> response) {
            // Any HTTP response counts as success here, even an error status. Only a transport
            // failure reaches onError.
            if (refListener != null && refListener.get() != null) {
                refListener.get().onSuccess();
            }
        }

        @Override
        public void onFailure(Call<ResponseBase> call, Throwable t) {
            if (refListener != null && refListener.get() != null) {
                refListener.get().onError(t.getLocalizedMessage());
            }
        }
    }
}
