/*
 * Fetches the popular-search data from the feed API and stores it in the popular-search cache;
 * nothing is returned to the caller. Each request() call cancels any call still in flight, builds
 * a new one from the feed cache's token and the SEARCH_POPULAR action, and enqueues it with one
 * shared callback. The callback writes to the cache only when the HTTP status is successful, the
 * body is present and the body's inSuccess() returns true.
 */
package org.alrirex.livebroadcast.controller.data.repository;

import javax.inject.Inject;

import org.alrirex.livebroadcast.controller.data.memorycache.ICacheFeed;
import org.alrirex.livebroadcast.controller.data.memorycache.ICacheSearchPopular;
import org.alrirex.livebroadcast.controller.data.network.ApiEnum;
import org.alrirex.livebroadcast.controller.data.network.IApiFeed;
import org.alrirex.livebroadcast.controller.data.network.response.ResponseSearchPopular;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RepositorySearchPopular
        implements IRepositorySearchPopular {

    /**
     * Holds the latest call so the next request() can cancel it; it stays null until the first
     * request.
     */
    private Call<ResponseSearchPopular> request;
    /**
     * Created once in the constructor and reused for every call, so it reads the cache field at
     * the moment the response arrives.
     */
    private final Callback<ResponseSearchPopular> listenerRequest;

    @Inject
    ICacheSearchPopular cacheSearchPopular;
    @Inject
    IApiFeed apiFeed;
    @Inject
    ICacheFeed cacheFeed;

    public RepositorySearchPopular(ICacheSearchPopular cacheSearchPopular, IApiFeed apiFeed, ICacheFeed cacheFeed) {
        this.cacheSearchPopular = cacheSearchPopular;
        this.apiFeed = apiFeed;
        this.cacheFeed = cacheFeed;
        listenerRequest = new ListenerRequest();
    }


    @Override
    public void request() {
        if(request != null){
            request.cancel();
        }
        // The token is read now, so a token changed later applies only from the next request on.
        request = apiFeed.requestSearchPopular(cacheFeed.getToken(), ApiEnum.SEARCH_POPULAR.getAction());
        request.enqueue(listenerRequest);
    }

    private class ListenerRequest implements
            Callback<ResponseSearchPopular> {
        @Override
        public void onResponse(Call<ResponseSearchPopular> call, Response<ResponseSearchPopular> response) {
            if (response.isSuccessful() && response.body() != null &&
                    response.body().inSuccess()) {
                cacheSearchPopular.setData(response.body().getData() );
            }
        }
        @Override
        public void onFailure(Call<ResponseSearchPopular> call, Throwable t) {
        }
    }

}
