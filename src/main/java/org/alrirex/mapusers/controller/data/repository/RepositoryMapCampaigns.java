/*
 * Asks the server for the map campaign and stores it in the shared pin cache. The constructor
 * injects apiMap, cacheMapPins and cacheToken through the library component first, so they are set
 * before request runs. Each request drops the previous call and sends the cached token with the
 * campaign_kdl action. The inner callback writes the campaign to cacheMapPins only when the reply
 * succeeds.
 */
package org.alrirex.mapusers.controller.data.repository;

import javax.inject.Inject;

import org.alrirex.mapusers.LibMapUsers;
import org.alrirex.mapusers.controller.data.memorycache.ICacheMapPins;
import org.alrirex.mapusers.controller.data.memorycache.ICacheToken;
import org.alrirex.mapusers.controller.data.network.IApiMap;
import org.alrirex.mapusers.controller.data.network.response.ResponseMapCampaigns;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Реализация репозитория. Запрос списка кампаний для отображения.
 */
public class RepositoryMapCampaigns implements IRepositoryMapCampaigns {

    @Inject
    IApiMap apiMap;
    @Inject
    ICacheMapPins cacheMapPins;
    @Inject
    ICacheToken cacheToken;

    /**
     * Created once and reused for every enqueued call.
     */
    private RequestCallback requestCallback;
    private Call<ResponseMapCampaigns> request;

    public RepositoryMapCampaigns() {
        LibMapUsers.getComponent().inject(this);

        requestCallback = new RequestCallback();
    }

    @Override
    public void request() {
        // A cancelled call ends in onFailure, which does nothing, so only the latest call can
        // update the cache.
        if (this.request != null) {
            this.request.cancel();
        }

        this.request = this.apiMap.requestMapCampaigns(this.cacheToken.getToken(), "campaign_kdl");
        this.request.enqueue(this.requestCallback);
    }

    /**
     * Слушатель ответов от сервера.
     */
    private class RequestCallback implements Callback<ResponseMapCampaigns> {

        @Override
        public void onResponse(Call<ResponseMapCampaigns> call, Response<ResponseMapCampaigns> response) {
            // All three checks must pass, HTTP success, a parsed body and a zero error code, or
            // the cache keeps its old campaign.
            if (response.isSuccessful()
                    && response.body() != null
                    && response.body().isSuccess()) {
                //запись кампании в кэш
                cacheMapPins.setCampaign(response.body().getData());
            }
        }

        @Override
        public void onFailure(Call<ResponseMapCampaigns> call, Throwable t) {
            // no action
        }
    }
}
