/*
 * Marks all notifications as read on the server. On success, it notifies the repository callback,
 * passes the cache's getUserRequestNum to the library callback, resets the cache, and then
 * triggers the notifications repository so the list is fetched again. Errors and cancellations
 * follow the same rules as the other repositories.
 */
package org.alrirex.notifications.controller.data.repository;

import java.lang.ref.WeakReference;

import org.alrirex.notifications.INotificationsLibCallback;
import org.alrirex.notifications.controller.data.memorycache.CacheToken;
import org.alrirex.notifications.controller.data.memorycache.ICacheNotifications;
import org.alrirex.notifications.controller.data.network.ApiActionEnum;
import org.alrirex.notifications.controller.data.network.ApiNotifications;
import org.alrirex.notifications.controller.data.network.response.ResponseBase;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RepositoryNotificationsMarkReadAll extends RepositoryBase{
    private Call<ResponseBase> request;
    private Callback<ResponseBase> requestCallback;
    private WeakReference<ICacheNotifications> refCacheNotifications;
    /**
     * The repository triggered after a successful call, held through IRepositoryBase so only its
     * request() is known here.
     */
    private WeakReference<IRepositoryBase> refRepositoryNotifications;
    /**
     * Library-level callback that receives the count read from the cache before the reset.
     */
    private WeakReference<INotificationsLibCallback> refLibCallback;

    public RepositoryNotificationsMarkReadAll(CacheToken cacheToken,
                                              ApiNotifications apiNotifications,
                                              ICacheNotifications iCacheNotifications,
                                              IRepositoryBase iRepositoryNotifications,
                                              INotificationsLibCallback iReadAllCallback) {
        super(cacheToken, apiNotifications);
        refCacheNotifications = new WeakReference<>(iCacheNotifications);
        refRepositoryNotifications = new WeakReference<>(iRepositoryNotifications);
        refLibCallback = new WeakReference<>(iReadAllCallback);

        // One callback instance is reused for every enqueued call.
        requestCallback = new RequestCallback();
    }

    public void request(){
        // A repeated request cancels the pending one; cancelled calls are ignored in
        // onFailure.
        if (request != null){
            request.cancel();
        }

        request = refApiNotifications.get()
                .requestNotificationsMarkAsReadAll(ApiActionEnum.NOTIFICATION_MARK_AS_READ_ALL.getAction(), refCacheToken.get().getToken());

        request.enqueue(requestCallback);
    }

    private class RequestCallback implements Callback<ResponseBase>{
        @Override
        public void onResponse(Call<ResponseBase> call, Response<ResponseBase> response) {
            // A null body returns without any callback.
            if (response.body() == null){
                return;
            }

            if (response.isSuccessful() && response.body().isSuccess()){
                notifySuccess();

                // getUserRequestNum is read before resetCache, so the value passed reflects the
                // cache as it was before the reset.
                refLibCallback.get().onNotificationMarkAsReadAll(refCacheNotifications.get().getUserRequestNum());
                refCacheNotifications.get().resetCache();

                // The refetch runs after the reset, so it is built from the reset cache's last id.
                refRepositoryNotifications.get().request();
            }else{
                notifyError(response.body().getMessage());
            }
        }

        @Override
        public void onFailure(Call<ResponseBase> call, Throwable t) {
            // Calls cancelled by a newer request() are not reported.
            if (!call.isCanceled()){
                notifyError(t.getMessage());
            }
        }
    }
}
