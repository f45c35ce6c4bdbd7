/*
 * Loads search results page by page into the shared feed cache, using the query and paging cursor
 * stored there. request enqueues a single in-flight Call that also acts as a guard.
 * RequestListener then adds the results to the cache and notifies the weakly held listener.
 */
package org.alrirex.livebroadcast.controller.data.repository;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

import org.alrirex.livebroadcast.ILibLivebroadcastListener;
import org.alrirex.livebroadcast.controller.data.memorycache.ICacheFeed;
import org.alrirex.livebroadcast.controller.data.network.ApiEnum;
import org.alrirex.livebroadcast.controller.data.network.IApiFeed;
import org.alrirex.livebroadcast.controller.data.network.response.ResponseFeed;
import org.alrirex.livebroadcast.controller.data.repository.callback.IRepositoryFeedListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Лента
 */
public class RepositoryFeedSearch implements IRepositoryFeedSearch {

    // core
    @Inject WeakReference<ILibLivebroadcastListener> refLibListener;
    private WeakReference<IRepositoryFeedListener> refListener;

    // API
    @Inject IApiFeed apiFeed;
    /**
     * Call in flight, or null when idle. request(false) returns while it is set, and request(true)
     * cancels and replaces it.
     */
    private Call<ResponseFeed> request;

    // memory cache
    @Inject ICacheFeed cacheFeed;


    public RepositoryFeedSearch(ICacheFeed cacheFeed, WeakReference<ILibLivebroadcastListener> refLibListener, IApiFeed apiFeed) {
        this.cacheFeed = cacheFeed;
        this.refLibListener = refLibListener;
        this.apiFeed = apiFeed;
    }

    /**
     * Загрузка данных, откуда угодно
     */
    @Override
    public void request(boolean ignoreLoej){

        // если уже загруженно в кэш
        if ( cacheFeed.isLoaded() ) return;

        // Same guard rules as the main feed: true restarts an in-flight search, and false leaves
        // it running.
        if ( ignoreLoej && request != null) {
            request.cancel();
            request = null;
        }

        // запрос уже создан и загружается
        if ( !ignoreLoej && request != null ) return;

        // формировать и выполнить запрос
        request = getRequest();
        request.enqueue(new RequestListener());
    }

    /**
     * Отменить последний запрос ленты
     */
    @Override
    public void cancel(){
        if ( request == null ) return;
        request.cancel();
        request = null;
    }

    /**
     * Указать слушателя результата запроса
     */
    @Override
    public void setListener(IRepositoryFeedListener listener){
        this.refListener = new WeakReference<>(listener);
    }

    //<editor-factory>

    private Call<ResponseFeed> getRequest(){

        // The query and cursor are read from the cache when the call is built, so each call uses
        // whatever query was stored when request ran.
        return apiFeed.search(

                cacheFeed.getToken(),
                ApiEnum.SEARCH.getAction(),
                cacheFeed.getQuery(),
                cacheFeed.getPaginateId()
        );
    }

    //</editor-factory>

    //<editor-api>

    private void notifySuccess(){

        if (refListener != null && refListener.get() != null) refListener.get().onSuccess();
    }

    private void notifyError(){

        if (refListener != null && refListener.get() != null) refListener.get().onError();
    }

    private class RequestListener implements Callback<ResponseFeed>{

        @Override
        public void onResponse(Call<ResponseFeed> call, Response<ResponseFeed> response) {

            // Any HTTP failure, missing body or non-zero error code is reported as an error, and
            // the cache is not changed.
            if (!response.isSuccessful() || response.body() == null || !response.body().inSuccess()){
                notifyError();
            }
            else{

                // Unlike the main feed, the depth here is the raw item count before this page is
                // added, with no rounding.
                if (refLibListener != null && refLibListener.get() != null)
                    refLibListener.get().trackFeedDeep(cacheFeed.getItemsNum());
                cacheFeed.addData(response.body().getData(), response.body().getPagingId());
                notifySuccess();
            }
            request = null;
        }

        @Override
        public void onFailure(Call<ResponseFeed> call, Throwable t) {

            // Cancelled calls return early so that a field already cleared or replaced by cancel
            // or a restart is not overwritten.
            if (call.isCanceled()) return;
            if (refLibListener != null && refLibListener.get() != null)
                refLibListener.get().trackFeedError(t.getMessage());
            // The field is cleared before the listener hears of the error, so a listener that
            // retries from onError can start a new call.
            request = null;
            notifyError();
        }
    }
    //</editor-api>
}
