/*
 * Shares a post either with friends or with everyone, then shows a popup message for the outcome
 * and, on success, tells a weakly held listener. The fields can be set by the constructor or by
 * member injection. request cancels any earlier share call, so only the newest result is reported.
 * A cancelled call's failure is ignored, so it shows no error.
 */
package com.calvedex.baby_ru.controllers.data.repository;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.api.ApiHappymama;
import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.controllers.data.repository.listener.IRepositoryPostShareFriendsAllListener;
import com.calvedex.baby_ru.model.ResponseBase;
import com.calvedex.baby_ru.view.utils.IHelperPopup;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RepositoryPostShareFriendsAll implements IRepositoryPostShareFriendsAll {

    @Inject
    ApiHappymama apiHappymama;

    @Inject
    IHelperPopup helperPopup;

    /**
     * Null until setListener is called; until then a success only shows the message.
     */
    private WeakReference<IRepositoryPostShareFriendsAllListener> refListener;

    private Call<ResponseBase> request;

    public RepositoryPostShareFriendsAll(ApiHappymama apiHappymama, IHelperPopup helperPopup) {
        this.apiHappymama = apiHappymama;
        this.helperPopup = helperPopup;
    }

    @Override
    public void request(long idPost, long idBlog, boolean isFriends) {
        if (request != null) {
            request.cancel();
        }

        // The two flags are always opposite: isFriends true sends share=1, all=0, and false sends
        // share=0, all=1.
        int share = isFriends ? 1 : 0;
        int all = !isFriends ? 1 : 0;
        request = apiHappymama.requestPostShareFriendsAll("posts_share", Config.getAppAccessToken(), idPost, idBlog, share, all);
        request.enqueue(new ListenerRequest());
    }

    @Override
    public void setListener(IRepositoryPostShareFriendsAllListener listener) {
        this.refListener = new WeakReference<>(listener);
    }

    /**
     * Only shows the message; the listener is never told of errors.
     */
    private void notifyError() {
        helperPopup.showMessage(R.string.error_share);
    }

    /**
     * The message is shown before the listener runs, and is shown even when no listener is set or
     * it has been garbage-collected.
     */
    private void notifySuccess() {
        helperPopup.showMessage(R.string.post_shared_friends_all);

        if (refListener != null && refListener.get() != null) {
            refListener.get().onSuccess();
        }
    }

    private class ListenerRequest implements Callback<ResponseBase> {
        @Override
        public void onResponse(Call<ResponseBase> call, Response<ResponseBase> response) {
            // Success needs a successful HTTP status and a body that reports success. Any
            // other response shows an error message.
            if (response.isSuccessful() && response.body().isSuccess()) {
                notifySuccess();
            } else {
                notifyError();
            }
        }

        @Override
        public void onFailure(Call<ResponseBase> call, Throwable t) {
            // A call cancelled by a newer request ends up here; returning early keeps a replaced
            // share from showing an error.
            if (call.isCanceled()) {
                return;
            }

            notifyError();
        }
    }
}
