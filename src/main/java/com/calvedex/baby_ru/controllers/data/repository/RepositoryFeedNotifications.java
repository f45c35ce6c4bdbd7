/*
 * Refreshes the unread event and message counters in the notifications cache. request first
 * obtains the advertising id asynchronously, then sends the counters call with that id; a newer
 * call cancels the one still running. The shared listener writes the server's counts when the
 * reply succeeds and zeroes both counters when the reply is rejected.
 */
package com.calvedex.baby_ru.controllers.data.repository;

import com.calvedex.baby_ru.api.ApiHappymama;
import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.controllers.data.device.IAdvertisingIdClientFactory;
import com.calvedex.baby_ru.controllers.data.memorycache.ICacheNotificationsNum;
import com.calvedex.baby_ru.controllers.data.network.response.ResponseFeedNotifications;

import io.reactivex.disposables.Disposable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RepositoryFeedNotifications implements IRepositoryFeedNotifications {

    private static final String REQUEST_ACTION = "post.news.update";
    private final ApiHappymama apiHappymama;
    private final ICacheNotificationsNum cacheNotificationsNum;

    private Call<ResponseFeedNotifications> request;
    private final Callback<ResponseFeedNotifications> listenerRequest;
    private final IAdvertisingIdClientFactory advertisingIdClientFactory;
    /**
     * Holds the subscription from the most recent call to request.
     */
    private Disposable advertisingDisposable;


    public RepositoryFeedNotifications(ApiHappymama apiHappymama, ICacheNotificationsNum cacheNotificationsNum, IAdvertisingIdClientFactory advertisingIdClientFactory) {
        this.apiHappymama = apiHappymama;
        this.cacheNotificationsNum = cacheNotificationsNum;
        this.advertisingIdClientFactory = advertisingIdClientFactory;
        listenerRequest = new ListenerRequest();
    }

    @Override
    public void request() {
        // An error while getting the advertising id is only printed, so the counters call is never
        // sent and the cache keeps its values.
        advertisingDisposable = advertisingIdClientFactory.getAdvertisingId()
                .subscribe(this::requestFeedNotification, Throwable::printStackTrace);
    }

    /**
     * Runs with the advertising id emitted by the subscription, on whichever thread that source
     * emits on.
     */
    private void requestFeedNotification(String advertisingId) {
        if (request != null) {
            request.cancel();
        }
        request = apiHappymama.requestFeedNotifications("user_events_counts", Config.getAppAccessToken(), REQUEST_ACTION, advertisingId);
        request.enqueue(listenerRequest);
    }

    private void setNotificationsNum(int events, int messages) {
        cacheNotificationsNum.setMessages(messages);
        cacheNotificationsNum.setEvents(events);
    }

    private class ListenerRequest implements Callback<ResponseFeedNotifications> {

        @Override
        public void onResponse(Call<ResponseFeedNotifications> call, Response<ResponseFeedNotifications> response) {
            // Success needs both an HTTP success code and the body's own success flag.
            if (response.isSuccessful() && response.body().isSuccess()) {
                setNotificationsNum(response.body().getEvents(), response.body().getMessages());
            } else {
                // A rejected reply zeroes both counters instead of keeping the old values.
                setNotificationsNum(0, 0);
            }
        }

        @Override
        public void onFailure(Call<ResponseFeedNotifications> call, Throwable t) {
            // A network failure also zeroes both counters; the older request a newer one cancelled
            // leaves them to the newer.
            if (!call.isCanceled()) {
                setNotificationsNum(0, 0);
            }
        }
    }
}
