/*
 * Runs a post search within one community and appends the hits to the post cache. As with the
 * community post loader, a new search cancels the call still running. Unlike that loader, this
 * query sends no last id, so paging depends only on what the server returns. Only a successful
 * reply whose body reports success reaches the cache, together with its last id.
 */
package com.calvedex.baby_ru.controllers.data.repository;

import com.calvedex.baby_ru.api.ApiHappymama;
import com.calvedex.baby_ru.controllers.data.memorycache.ICacheCommunityPosts;
import com.calvedex.baby_ru.controllers.data.network.response.ResponseCommunityPostList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RepositoryCommunityPostsSearch implements IRepositoryCommunityPostsSearch {

    private final ApiHappymama apiHappymama;
    private final ICacheCommunityPosts cache;

    private Call<ResponseCommunityPostList> request;
    private ListenerRequest listenerRequest;


    public RepositoryCommunityPostsSearch(ApiHappymama apiHappymama, ICacheCommunityPosts cache) {
        this.apiHappymama = apiHappymama;
        this.cache = cache;
        listenerRequest = new ListenerRequest();
    }

    @Override
    public void request(String query, String filter, String order, long communityId) {
        // Cancelling drops the earlier query's call once a newer query starts.
        if (request != null) {
            request.cancel();
        }
        request = apiHappymama.requestCommunityPostsSearch("posts_search",
                query, filter, order, communityId);
        request.enqueue(listenerRequest);
    }

    private class ListenerRequest implements Callback<ResponseCommunityPostList> {

        @Override
        public void onResponse(Call<ResponseCommunityPostList> call, Response<ResponseCommunityPostList> response) {
            if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                cache.addData(response.body().getData(), response.body().getLastId());
            }
        }

        @Override
        public void onFailure(Call<ResponseCommunityPostList> call, Throwable t) {
        }
    }
}
