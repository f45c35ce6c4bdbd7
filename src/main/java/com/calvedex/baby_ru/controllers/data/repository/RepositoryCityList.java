/*
 * Looks up cities that match a typed mask and puts the matching list into the city cache. Only the
 * newest lookup matters: each request cancels the call before it, and cancel stops the current
 * one, so an earlier call is dropped once a later mask is sent. One shared listener handles every
 * call. It writes to the cache only when the reply is successful, has a body and reports success
 * in that body.
 */
package com.calvedex.baby_ru.controllers.data.repository;

import com.calvedex.baby_ru.api.ApiHappymama;
import com.calvedex.baby_ru.controllers.data.memorycache.ICacheCityList;

import org.alrirex.auth.controller.data.network.ApiUrl;
import org.alrirex.auth.controller.data.network.response.ResponseCity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RepositoryCityList implements IRepositoryCityList {

    private final ApiHappymama apiHappymama;
    private final ICacheCityList cacheCityList;

    private Call<ResponseCity> request;
    private final ListenerRequest listenerRequest;


    public RepositoryCityList(ApiHappymama apiHappymama, ICacheCityList cacheCityList) {
        this.apiHappymama = apiHappymama;
        this.cacheCityList = cacheCityList;
        listenerRequest = new ListenerRequest();
    }

    public void request(String mask) {
        if (request != null) {
            request.cancel();
        }
        request = apiHappymama.requestCity(ApiUrl.LIST_CITY.getValue(), "ru-ru", mask);
        request.enqueue(listenerRequest);
    }

    @Override
    public void cancel() {
        // There is nothing to cancel before the first request.
        if (request == null) return;
        request.cancel();
    }


    private class ListenerRequest implements Callback<ResponseCity> {

        @Override
        public void onResponse(Call<ResponseCity> call, Response<ResponseCity> response) {
            if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                cacheCityList.setData(response.body().getData());
            }
        }

        @Override
        public void onFailure(Call<ResponseCity> call, Throwable t) {
        }
    }
}
