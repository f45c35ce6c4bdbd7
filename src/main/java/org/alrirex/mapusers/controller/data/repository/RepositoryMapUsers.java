/*
 * Asks the server for users within a fixed radius of 6200 and stores the returned list in the
 * shared pin cache. The constructor injects the fields through the library component before
 * building the handler, so they are ready when request runs. request cancels any earlier call,
 * then enqueues a new one with the cached token and the campaign_radiussearch action. The inner
 * handler passes the list to cacheMapPins.setUsers only on success.
 */
package org.alrirex.mapusers.controller.data.repository;

import javax.inject.Inject;

import org.alrirex.mapusers.LibMapUsers;
import org.alrirex.mapusers.controller.data.memorycache.ICacheMapPins;
import org.alrirex.mapusers.controller.data.memorycache.ICacheToken;
import org.alrirex.mapusers.controller.data.network.IApiMap;
import org.alrirex.mapusers.controller.data.network.response.ResponseMapUsers;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Реализация репозитория. Запрос пользователей, которые находятся рядом с пользователем.
 */
public class RepositoryMapUsers implements IRepositoryMapUsers {
    @Inject
    IApiMap apiMap;
    @Inject
    ICacheMapPins cacheMapPins;
    @Inject
    ICacheToken cacheToken;

    private RequestCallback requestCallback;
    private Call<ResponseMapUsers> request;

    public RepositoryMapUsers() {
        LibMapUsers.getComponent().inject(this);

        this.requestCallback = new RequestCallback();
    }

    @Override
    public void request() {
        // Cancelling the older call keeps its reply from reaching onResponse after a newer
        // request.
        if (this.request != null) {
            this.request.cancel();
        }

        this.request = this.apiMap.requestUsersRadius(this.cacheToken.getToken(), "campaign_radiussearch", 6200);
        this.request.enqueue(this.requestCallback);
    }

    /**
     * Обработчик ответов от сервера.
     */
    private class RequestCallback implements Callback<ResponseMapUsers> {

        @Override
        public void onResponse(Call<ResponseMapUsers> call, Response<ResponseMapUsers> response) {
            // The list is stored only if the HTTP status is successful, the body parsed and its
            // error code is zero. Any other reply leaves the cached users unchanged.
            if (response.isSuccessful()
                    && response.body() != null
                    && response.body().isSuccess()) {
                //записываем пользователей в кэш
                cacheMapPins.setUsers(response.body().getData());
            }
        }

        @Override
        public void onFailure(Call<ResponseMapUsers> call, Throwable t) {
            // no action
        }
    }
}
