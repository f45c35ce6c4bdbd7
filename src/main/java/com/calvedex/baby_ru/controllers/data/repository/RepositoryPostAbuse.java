/*
 * Sends a complaint about a post in a blog to the server, with the app access token. Each call is
 * enqueued with its own listener, which ignores both replies and failures, so the caller learns
 * nothing of the outcome.
 */
package com.calvedex.baby_ru.controllers.data.repository;

import com.calvedex.baby_ru.api.ApiHappymama;
import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.model.ResponseBase;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RepositoryPostAbuse implements IRepositoryPostAbuse {

    private final ApiHappymama apiHappymama;

    public RepositoryPostAbuse(ApiHappymama apiHappymama) {
        this.apiHappymama = apiHappymama;
    }

    @Override
    public void request(long idPost, long idBlog) {
        // No earlier call is kept or cancelled, so repeated requests all go out to the server.
        Call<ResponseBase> request = apiHappymama.requestPostAbuse("user_complain", Config.getAppAccessToken(), idPost, idBlog);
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
