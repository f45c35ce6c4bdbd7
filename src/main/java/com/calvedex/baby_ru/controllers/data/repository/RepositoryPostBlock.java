/*
 * Asks the server to add a user to the blacklist, using the app access token. Replies and failures
 * are both ignored, so the caller gets no result.
 */
package com.calvedex.baby_ru.controllers.data.repository;

import com.calvedex.baby_ru.api.ApiHappymama;
import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.model.ResponseBase;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RepositoryPostBlock implements IRepositoryPostBlock {

    private final ApiHappymama apiHappymama;

    public RepositoryPostBlock(ApiHappymama apiHappymama) {
        this.apiHappymama = apiHappymama;
    }

    @Override
    public void request(long idPost, long idUser) {
        // Each request builds a fresh call with a fresh listener and cancels nothing, so repeated
        // requests all go out.
        Call<ResponseBase> request = apiHappymama.requestPostBlock("friends_addblacklist", Config.getAppAccessToken(), idUser);
        request.enqueue(new ListenerRequest());
    }

    private class ListenerRequest implements Callback<ResponseBase> {
        @Override
        public void onResponse(Call<ResponseBase> call, Response<ResponseBase> response) {

        }

        @Override
        public void onFailure(Call<ResponseBase> call, Throwable t) {

        }
    }
}
