/*
 * Loads friends for the share screen page by page into a friends cache. request reads the search
 * query and last id from the cache, cancels any call still running, and enqueues a new one. A
 * successful reply appends its data and stores the returned page as the next last id. isRequesting
 * lets callers check whether a load is in progress.
 */
package com.calvedex.baby_ru.controllers.data.repository;

import com.calvedex.baby_ru.api.ApiHappymama;
import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.controllers.data.memorycache.ICacheFriends;

import org.alrirex.friendlist.controller.data.network.response.ResponseFriendList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RepositoryPostShareFriendList implements IRepositoryPostShareFriendList {

    private final ApiHappymama apiHappymama;

    private final ICacheFriends cacheFriends;

    private final ListenerRequest listenerRequest;

    private Call<ResponseFriendList> request;
    /**
     * Set by each request and cleared when a reply arrives or when the current call fails.
     */
    private boolean isRequesting;

    public RepositoryPostShareFriendList(ApiHappymama apiHappymama, ICacheFriends cacheFriends) {
        this.apiHappymama = apiHappymama;
        this.cacheFriends = cacheFriends;

        this.listenerRequest = new ListenerRequest();
    }

    @Override
    public void request() {
        isRequesting = true;

        if (request != null) {
            request.cancel();
        }

        request = apiHappymama.requestPostShareFriendList(
                "friends_fulllist",
                Config.getAppAccessToken(),
                cacheFriends.getQuery(),
                cacheFriends.getLastId()
        );
        request.enqueue(listenerRequest);
    }

    @Override
    public boolean isRequesting() {
        return isRequesting;
    }


    private class ListenerRequest implements Callback<ResponseFriendList> {
        @Override
        public void onResponse(Call<ResponseFriendList> call, Response<ResponseFriendList> response) {
            if (response.isSuccessful()) {
                if (response.body() != null && response.body().isSuccess()) {
                    cacheFriends.addData(response.body().getData());
                    // The page value from this reply becomes the last id sent with the next
                    // request, so the next call continues where this one ended.
                    cacheFriends.setLastId(response.body().getPage());
                }
            }

            // Cleared after any response, whether it succeeded or not.
            isRequesting = false;
        }

        @Override
        public void onFailure(Call<ResponseFriendList> call, Throwable t) {
            // A cancelled earlier call also reports failure here. Comparing it with the current
            // call keeps that failure from clearing the flag while the newer call is still
            // running.
            if (call == request) {
                isRequesting = false;
            }
        }
    }
}
