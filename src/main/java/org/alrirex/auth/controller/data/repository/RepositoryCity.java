/*
 * Runs city searches and publishes results into the auth cache rather than returning them. Each
 * request cancels the previous call, then sends the query with the LIST_CITY action and a fixed
 * "ru-ru" locale. A single ListenerRequest instance, built in the constructor, serves every call.
 * The list is stored via setCityList only when the reply succeeds at the HTTP level, has a body,
 * and has an error code of zero; any other reply is dropped.
 */
package org.alrirex.auth.controller.data.repository;

import javax.inject.Inject;

import org.alrirex.auth.LibAuth;
import org.alrirex.auth.controller.data.memorycache.ICacheAuth;
import org.alrirex.auth.controller.data.network.ApiUrl;
import org.alrirex.auth.controller.data.network.IApiAuth;
import org.alrirex.auth.controller.data.network.response.ResponseCity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RepositoryCity implements IRepositoryCity {

    @Inject IApiAuth apiAuth;

    @Inject ICacheAuth cacheAuth;

    private Call<ResponseCity> request;

    private final ListenerRequest listenerRequest;

    public RepositoryCity() {
        LibAuth.getComponent().inject(this);
        this.listenerRequest = new ListenerRequest();
    }

    @Override
    public void request(String query) {
        // Cancelling first keeps an older query from being delivered after the newer one has
        // started.
        if (null != request) {
            request.cancel();
        }
        request = apiAuth.requestCity(ApiUrl.LIST_CITY.getValue(), "ru-ru", query);
        request.enqueue(listenerRequest);
    }

    @Override
    public void cancel() {
        if (null == request) {
            return;
        }
        request.cancel();
    }

    private class ListenerRequest implements Callback<ResponseCity> {

        @Override
        public void onResponse(Call<ResponseCity> call, Response<ResponseCity> response) {
            if (!response.isSuccessful()) {
                return;
            }
            // Guards against a successful HTTP reply with an empty body before isSuccess is read.
            if (null == response.body()) {
                return;
            }
            if (response.body().isSuccess()) {
                cacheAuth.setCityList(response.body().getData());
            }
        }

        @Override
        public void onFailure(Call<ResponseCity> call, Throwable t) {

        }
    }
}
