/*
 * Sends a complaint about a photo comment to the server and, when the server confirms it, shows a
 * success message through the popup helper. Each request gets its own listener and no call is
 * kept, so complaints cannot be cancelled and several may run at once. Failures are dropped
 * without any message.
 */
package com.calvedex.baby_ru.controllers.data.repository;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.api.ApiHappymama;
import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.model.ResponseBase;
import com.calvedex.baby_ru.view.utils.IHelperPopup;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RepositoryCommentAbuse implements IRepositoryCommentAbuse {

    private final ApiHappymama apiHappymama;
    private final IHelperPopup helperPopup;


    public RepositoryCommentAbuse(ApiHappymama apiHappymama, IHelperPopup helperPopup) {
        this.apiHappymama = apiHappymama;
        this.helperPopup = helperPopup;
    }

    public void request(long ownerId, long userId, long photoId, long commentId, int reason, String text) {
        apiHappymama.requestCommentAbuse("comments_complain",
                Config.getAppAccessToken(), photoId, commentId, ownerId, reason, text)
                .enqueue(new ListenerRequest());
    }

    private class ListenerRequest implements Callback<ResponseBase> {

        @Override
        public void onResponse(Call<ResponseBase> call, Response<ResponseBase> response) {
            // A message appears only when the reply is an HTTP success and its body also reports
            // success.
            if (response.isSuccessful() && response.body().isSuccess()) {
                helperPopup.showMessage(R.string.comment_abuse_success);
            }
        }

        @Override
        public void onFailure(Call<ResponseBase> call, Throwable t) {
        }
    }
}
