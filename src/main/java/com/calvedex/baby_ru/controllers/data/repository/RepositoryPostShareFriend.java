/*
 * Shares a post with a list of friends by sending the text, friend ids, post id and user id along
 * with the app access token. Only one share call is kept: each new request cancels the one before
 * it. A single listener instance serves every call and ignores all outcomes.
 */
package com.calvedex.baby_ru.controllers.data.repository;

import com.calvedex.baby_ru.api.ApiHappymama;
import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.model.ResponseBase;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RepositoryPostShareFriend implements IRepositoryPostShareFriend {

    private final ApiHappymama apiHappymama;

    private final ListenerRequest listenerRequest;
    /**
     * Last enqueued call; null until the first request.
     */
    private Call<ResponseBase> request;

    public RepositoryPostShareFriend(ApiHappymama apiHappymama) {
        this.apiHappymama = apiHappymama;
        this.listenerRequest = new ListenerRequest();
    }

    @Override
    public void request(String text, ArrayList<String> friendIds, long postId, long userId) {
        // After a cancel, only the newest share call is still awaited.
        if (request != null) {
            request.cancel();
        }

        request = apiHappymama.requestShare("posts_share", Config.getAppAccessToken(), text, friendIds, postId, userId);
        request.enqueue(listenerRequest);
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
