/*
 * Fetches notifications incrementally. request() sends the last id held in the notifications cache
 * as a cursor. On success, the friend requests, history and new last id from the response go into
 * the cache through addData, and only then is the callback told. A repeated request() cancels the
 * pending call, and cancelled calls report nothing.
 */
package org.alrirex.notifications.controller.data.repository;

import java.lang.ref.WeakReference;

import org.alrirex.notifications.controller.data.memorycache.CacheToken;
import org.alrirex.notifications.controller.data.memorycache.ICacheNotifications;
import org.alrirex.notifications.controller.data.network.ApiActionEnum;
import org.alrirex.notifications.controller.data.network.ApiNotifications;
import org.alrirex.notifications.controller.data.network.response.ResponseNotifications;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RepositoryNotifications extends RepositoryBase{
    private Call<ResponseNotifications> request;
    /**
     * Weak reference to the cache that both supplies the cursor and receives the results.
     */
    private WeakReference<ICacheNotifications> refCacheNotifications;
    private Callback<ResponseNotifications> requestCallback;

    public RepositoryNotifications(CacheToken cacheToken,
                                   ApiNotifications apiNotifications,
                                   ICacheNotifications iCacheNotifications) {
        super(cacheToken, apiNotifications);
        refCacheNotifications = new WeakReference<>(iCacheNotifications);

        requestCallback = new RequestCallback();
    }

    public void request(){
        // Any pending fetch is cancelled first, so only the newest call updates the cache.
        if (request != null){
            request.cancel();
        }

        // The cursor comes from the cache at call time, so a fetch after addData uses whatever
        // last id the cache now holds.
        request = refApiNotifications.get().requestNotifications(ApiActionEnum.NOTIFICATIONS_GET_EVENTS.getAction(), refCacheToken.get().getToken(), refCacheNotifications.get().getLastId());
        request.enqueue(requestCallback);
    }

    private class RequestCallback implements Callback<ResponseNotifications>{
        @Override
        public void onResponse(Call<ResponseNotifications> call, Response<ResponseNotifications> response) {
            if (response.body() == null){
                // A null body, for example on a non-2xx status, is reported with the HTTP status
                // message.
                notifyError(response.message());
                return;
            }

            if (response.isSuccessful() && response.body().isSuccess()){
                // The cache is updated before notifySuccess, so listeners see the new data. If the
                // response lacks a data object, addData receives null lists and a last id of 0.
                refCacheNotifications.get().addData(response.body().getDataFriendRequest(), response.body().getDataHistory(), response.body().getLastId());
                notifySuccess();
            }else{
                notifyError(response.body().getMessage());
            }
        }

        @Override
        public void onFailure(Call<ResponseNotifications> call, Throwable t) {
            // Calls cancelled by a newer request() are not reported.
            if (!call.isCanceled()){
                notifyError(t.getMessage());
            }
        }
    }
}
