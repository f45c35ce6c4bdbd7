/*
 * Sends an answer to a friend request for the user id held in the selected-item cache, with
 * subclasses choosing the action string. Each request() cancels any pending call and enqueues a
 * new one. A shared callback turns the HTTP result and the body's error code into notifySuccess or
 * notifyError.
 */
package org.alrirex.notifications.controller.data.repository;

import java.lang.ref.WeakReference;

import org.alrirex.notifications.controller.data.memorycache.CacheToken;
import org.alrirex.notifications.controller.data.memorycache.ICacheSelectedItem;
import org.alrirex.notifications.controller.data.network.ApiNotifications;
import org.alrirex.notifications.controller.data.network.response.ResponseBase;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class RepositoryFriendRequestBase extends RepositoryBase {
    /**
     * Latest enqueued call, kept so the next request() can cancel it.
     */
    private Call<ResponseBase> request;
    private WeakReference<ICacheSelectedItem> refCacheSelectedItem;
    private Callback<ResponseBase> requestCallback;

    public RepositoryFriendRequestBase(CacheToken cacheToken,
                                       ApiNotifications apiNotifications,
                                       ICacheSelectedItem iCacheSelectedItem) {
        super(cacheToken, apiNotifications);
        refCacheSelectedItem = new WeakReference<>(iCacheSelectedItem);

        // One callback instance is reused for every enqueued call.
        requestCallback = new RequestCallback();
    }

    protected abstract String getAction();

    public void request(){
        // Cancelling makes the old call's onFailure run with isCanceled true, and that case is
        // ignored further down.
        if (request != null){
            request.cancel();
        }

        // A user id of 0 sends nothing and reports nothing, although any earlier call has already
        // been cancelled.
        if (refCacheSelectedItem.get().getUserId() == 0){
            return;
        }

        // The token and the user id are read at call time, so the latest cached values are used.
        request = refApiNotifications.get()
                .requestFriendRequestAnswer(getAction(),
                        refCacheToken.get().getToken(),
                        refCacheSelectedItem.get().getUserId());

        request.enqueue(requestCallback);
    }

    private class RequestCallback implements Callback<ResponseBase>{
        @Override
        public void onResponse(Call<ResponseBase> call, Response<ResponseBase> response) {
            // Retrofit leaves the body null on non-2xx responses, so HTTP errors are reported
            // with the status message.
            if (response.body() == null){
                notifyError(response.message());
                return;
            }

            // Both conditions must hold. For example, HTTP 200 with error 3 in the body reports
            // the body's message.
            if (response.isSuccessful() && response.body().isSuccess()){
                notifySuccess();
            }else{
                notifyError(response.body().getMessage());
            }
        }

        @Override
        public void onFailure(Call<ResponseBase> call, Throwable t) {
            // Calls cancelled by a newer request() produce no error callback.
            if (call.isCanceled()){
                return;
            }
            notifyError(t.getMessage());
        }
    }
}
