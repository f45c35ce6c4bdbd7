/*
 * Deletes a photo comment on the server and tells the confirming dialog listener whether the
 * deletion worked. Each call gets its own listener, which holds the caller's weak reference and
 * two ids. On success the listener passes its stored ids to onSuccess; an unsuccessful reply and a
 * network failure both lead to onError. Because the dialog listener is held weakly, a dialog that
 * has been garbage collected before the reply arrives gets no callback.
 */
package com.calvedex.baby_ru.controllers.data.repository;

import com.calvedex.baby_ru.api.ApiHappymama;
import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.model.ResponseBase;

import java.lang.ref.WeakReference;

import org.alrirex.post.view.utils.IDialogCommentDeleteConfirmListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RepositoryCommentDelete implements IRepositoryCommentDelete {

    private final ApiHappymama apiHappymama;


    public RepositoryCommentDelete(ApiHappymama apiHappymama) {
        this.apiHappymama = apiHappymama;
    }

    public void request(long ownerId, final long userId, final long photoId, long commentId, WeakReference<IDialogCommentDeleteConfirmListener> callback) {
        apiHappymama.requestCommentDelete("comments_delete", Config.getAppAccessToken(), photoId, commentId, ownerId)
                .enqueue(new ListenerRequest(callback, userId, photoId));
    }

    private class ListenerRequest implements Callback<ResponseBase> {

        private final WeakReference<IDialogCommentDeleteConfirmListener> refListener;
        private final long userId;
        private final long commentId;


        ListenerRequest(WeakReference<IDialogCommentDeleteConfirmListener> refListener, long userId, long commentId) {
            this.refListener = refListener;
            this.userId = userId;
            this.commentId = commentId;
        }

        @Override
        public void onResponse(Call<ResponseBase> call, Response<ResponseBase> response) {
            if (response.isSuccessful() && response.body().isSuccess()) {
                notifySuccess();
            } else {
                notifyError();
            }
        }

        private void notifyError() {
            // Checks both the reference and its target, since the reference may be null and the
            // target may already have been collected.
            if (refListener != null && refListener.get() != null) {
                refListener.get().onError();
            }
        }

        private void notifySuccess() {
            if (refListener != null && refListener.get() != null) {
                refListener.get().onSuccess(userId, commentId);
            }
        }

        @Override
        public void onFailure(Call<ResponseBase> call, Throwable t) {
            notifyError();
        }
    }
}
