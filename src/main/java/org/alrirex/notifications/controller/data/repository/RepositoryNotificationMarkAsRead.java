/*
 * Marks one notification as read, using the item id held in the mark-as-read cache. Each request()
 * cancels any pending call and enqueues a new one, and the shared callback reports through
 * notifySuccess or notifyError. Cancelled calls produce no callback.
 */
package org.alrirex.notifications.controller.data.repository;

import android.text.TextUtils;

import java.lang.ref.WeakReference;

import org.alrirex.notifications.controller.data.memorycache.CacheToken;
import org.alrirex.notifications.controller.data.memorycache.ICacheNotificationMarkAsRead;
import org.alrirex.notifications.controller.data.network.ApiActionEnum;
import org.alrirex.notifications.controller.data.network.ApiNotifications;
import org.alrirex.notifications.controller.data.network.response.ResponseBase;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RepositoryNotificationMarkAsRead  extends RepositoryBase{
    private Call<ResponseBase> request;
    /**
     * Weak reference to the cache that supplies the id of the item to mark.
     */
    private WeakReference<ICacheNotificationMarkAsRead> refCacheNotificationmarkAsRead;
    private Callback<ResponseBase> requestCallback;

    public RepositoryNotificationMarkAsRead(CacheToken cacheToken,
                                            ApiNotifications apiNotifications,
                                            ICacheNotificationMarkAsRead iCacheNotificationMarkAsRead) {
        super(cacheToken, apiNotifications);
        refCacheNotificationmarkAsRead = new WeakReference<>(iCacheNotificationMarkAsRead);

        // One callback instance is reused for every enqueued call.
        requestCallback = new RequestCallback();
    }

    public void request(){
        // Cancelling makes the old call's onFailure see isCanceled and stay silent.
        if (request != null){
            request.cancel();
        }

        // The id is read at request time. If it is null or "", TextUtils.isEmpty stops the request
        // without sending or reporting anything.
        String notificationId = refCacheNotificationmarkAsRead.get().getItemId();
        if (TextUtils.isEmpty(notificationId)){
            return;
        }

        request = refApiNotifications.get().requestNotificationMarkAsRead(ApiActionEnum.NOTIFICATION_MARK_AS_READ.getAction(),
                refCacheToken.get().getToken(),
                notificationId);

        request.enqueue(requestCallback);
    }

    private class RequestCallback implements Callback<ResponseBase> {
        @Override
        public void onResponse(Call<ResponseBase> call, Response<ResponseBase> response) {
            // When the body is null, this callback returns without notifying, whereas the fetch
            // and friend-request repositories report response.message() instead.
            if (response.body() == null){
                return;
            }

            // Success needs both an HTTP 2xx status and error 0 in the body; otherwise the body's
            // message is reported.
            if (response.isSuccessful() && response.body().isSuccess()){
                notifySuccess();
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
