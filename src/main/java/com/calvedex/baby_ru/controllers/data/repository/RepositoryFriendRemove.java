/*
 * Asks the server to remove one friend and shows a confirmation popup when the server reports
 * success. Each request builds a new listener and keeps no call, so removals cannot be cancelled.
 * Failures and rejected replies show nothing.
 */
package com.calvedex.baby_ru.controllers.data.repository;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.api.ApiHappymama;
import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.model.ResponseBase;
import com.calvedex.baby_ru.view.utils.IHelperPopup;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RepositoryFriendRemove implements IRepositoryFriendRemove {

    @Inject
    ApiHappymama apiHappymama;
    @Inject
    IHelperPopup helperPopup;


    public RepositoryFriendRemove(ApiHappymama apiHappymama, IHelperPopup helperPopup) {
        this.apiHappymama = apiHappymama;
        this.helperPopup = helperPopup;
    }

    @Override
    public void request(long userId) {
        apiHappymama.requestFriendRemove("friends_remove", userId, Config.getAppAccessToken())
                .enqueue(new ListenerRequest());
    }

    private class ListenerRequest implements Callback<ResponseBase> {

        @Override
        public void onResponse(Call<ResponseBase> call, Response<ResponseBase> response) {
            // The popup needs an HTTP success and the body's own success flag; any other reply is
            // silent.
            if (response.isSuccessful() && response.body().isSuccess()) {
                helperPopup.showMessage(R.string.friend_removed);
            }
        }

        @Override
        public void onFailure(Call<ResponseBase> call, Throwable t) {
        }
    }
}
