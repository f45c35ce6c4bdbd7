/*
 * Loads community posts page by page into the post cache. Each request cancels any call still
 * running and asks for the posts after the cache's current last id. The listener appends the
 * returned posts and records the new last id, so the following request continues from there. A
 * failed or rejected reply leaves the cache as it was, so a retry asks for the same page again.
 */
package com.calvedex.baby_ru.controllers.data.repository;

import com.calvedex.baby_ru.api.ApiHappymama;
import com.calvedex.baby_ru.controllers.data.memorycache.ICacheCommunityPosts;
import com.calvedex.baby_ru.controllers.data.network.response.ResponseCommunityPostList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RepositoryCommunityPosts implements IRepositoryCommunityPosts {

    private final ApiHappymama apiHappymama;
    private final ICacheCommunityPosts cache;

    private Call<ResponseCommunityPostList> request;
    private ListenerRequest listenerRequest;


    public RepositoryCommunityPosts(ApiHappymama apiHappymama, ICacheCommunityPosts cache) {
        this.apiHappymama = apiHappymama;
        this.cache = cache;
        listenerRequest = new ListenerRequest();
    }

    @Override
    public void request(long communityPostsId, Integer rubrik, String sort, String filter) {
        if (request != null) {
            request.cancel();
        }
        // cache.getLastId() selects the page: it is the value stored by the previous addData call.
        request = apiHappymama.requestCommunityPosts("community_posts",
                communityPostsId, rubrik, cache.getLastId(), sort, filter);
        request.enqueue(listenerRequest);
    }

    private class ListenerRequest implements Callback<ResponseCommunityPostList> {

        @Override
        public void onResponse(Call<ResponseCommunityPostList> call, Response<ResponseCommunityPostList> response) {
            if (response != null && response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                cache.addData(response.body().getData(), response.body().getLastId());
            }
        }

        @Override
        public void onFailure(Call<ResponseCommunityPostList> call, Throwable t) {
        }
    }
}
