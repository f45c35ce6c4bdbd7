/*
 * Loads the main feed page by page into the shared feed cache and picks the request shape from the
 * filter selected in the filter cache. request builds a Call through getRequest, enqueues it and
 * keeps it in one field that serves as the in-flight guard. RequestListener then adds the results
 * to the cache and notifies the listener. Both listeners are held by weak references, so every
 * notification first checks that the referent is still alive.
 */
package org.alrirex.livebroadcast.controller.data.repository;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

import org.alrirex.livebroadcast.ILibLivebroadcastListener;
import org.alrirex.livebroadcast.controller.data.memorycache.ICacheFeed;
import org.alrirex.livebroadcast.controller.data.memorycache.ICacheFeedFilter;
import org.alrirex.livebroadcast.controller.data.network.ApiEnum;
import org.alrirex.livebroadcast.controller.data.network.IApiFeed;
import org.alrirex.livebroadcast.controller.data.network.response.ResponseFeed;
import org.alrirex.livebroadcast.controller.data.repository.callback.IRepositoryFeedListener;
import org.alrirex.livebroadcast.model.feed.FeedFilterPopupEnum;
import org.alrirex.livebroadcast.model.feed.ModelFeedFilterType;
import org.alrirex.livebroadcast.view.utils.IHelperFilterItemsType;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Лента
 */
public class RepositoryFeed implements IRepositoryFeed {

    // core
    @Inject WeakReference<ILibLivebroadcastListener> refLibListener;
    /**
     * Held weakly so the repository does not keep its listener alive; setListener sets it and each
     * result reads it.
     */
    private WeakReference<IRepositoryFeedListener> refListener;

    // API
    @Inject IApiFeed apiFeed;
    /**
     * Call currently in flight, or null when idle. request uses it to decide whether to skip,
     * cancel or start a call.
     */
    private Call<ResponseFeed> request;

    // memory cache
    @Inject ICacheFeed cacheFeed;
    @Inject ICacheFeedFilter cacheFeedFilter;

    // model
    @Inject ModelFeedFilterType model;


    @Inject IHelperFilterItemsType helperFilterItemsType;

    public RepositoryFeed(ICacheFeed cacheFeed, ICacheFeedFilter cacheFeedFilter, WeakReference<ILibLivebroadcastListener> refLibListener, IApiFeed apiFeed, ModelFeedFilterType model, IHelperFilterItemsType helperFilterItemsType) {
        this.cacheFeed = cacheFeed;
        this.cacheFeedFilter = cacheFeedFilter;
        this.refLibListener = refLibListener;
        this.apiFeed = apiFeed;
        this.model = model;
        this.helperFilterItemsType = helperFilterItemsType;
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
        // Replaces any earlier listener. Only a weak reference is kept, so the caller must hold
        // the listener elsewhere for it to receive notifications.
        this.refListener = new WeakReference<>(listener);
    }

    /**
     * Загрузка данных откуда угодно, если ещё не загружены
     */
    @Override
    public void request(boolean ignoreLoej){

        // если уже загруженно в кэш
        if ( cacheFeed.isLoaded() ) return;

        // If ignoreLoej is true, an in-flight call is cancelled and replaced. If it is false, that
        // call keeps running and the method returns below. For example, two quick calls with false
        // start one request, while a later call with true restarts it.
        if ( ignoreLoej && request != null ) {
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
     * Tests the filter kinds in a fixed order and builds the first match. If none matches the
     * selected id, the unfiltered request is used.
     */
    private Call<ResponseFeed> getRequest(){

        if (isFilter(FeedFilterPopupEnum.TYPE_ALL))
            return getRequestAll();
        else
        if (isFilter(FeedFilterPopupEnum.TYPE_FRIENDS))
            return getRequestFriends();
        else
        if (isFilter(FeedFilterPopupEnum.TYPE_CITY))
            return getRequestMyCity();
        else
        if (isFilter(FeedFilterPopupEnum.TYPE_PHOTO))
            return getRequestPhoto();
        else
        if (isFilter(FeedFilterPopupEnum.TYPE_CUSTOM))
            return getRequestFilterCustom();
        else
            return getRequestAll();
    }

    private boolean isFilter(FeedFilterPopupEnum feedFilterPopupEnum) {
        // A filter kind counts as selected when its type id from the helper equals the id stored
        // in the filter cache.
        return helperFilterItemsType.getItem(feedFilterPopupEnum).getTypeFilter() == cacheFeedFilter.getSelectedItemId();
    }

    private Call<ResponseFeed> getRequestPhoto() {

        return apiFeed.feed(

                cacheFeed.getToken(),
                ApiEnum.FEED.getAction(),
                cacheFeed.getPaginateId(),
                ModelFeedFilterType.FilterType.TYPE_POST_PHOTO.getFilter(),
                null,
                0,
                0
        );
    }

    private Call<ResponseFeed> getRequestMyCity() {

        // The city id comes from the host library listener. If that reference is null or cleared,
        // the city filter falls back to the unfiltered feed.
        ILibLivebroadcastListener libListener = refLibListener != null ? refLibListener.get() : null;
        if (libListener == null) return getRequestAll();

        return apiFeed.feed(

                cacheFeed.getToken(),
                ApiEnum.FEED.getAction(),
                cacheFeed.getPaginateId(),
                null,
                null,
                libListener.requestUserCityId(),
                0
        );
    }

    private Call<ResponseFeed> getRequestFriends() {

        return apiFeed.feed(

                cacheFeed.getToken(),
                ApiEnum.FEED.getAction(),
                cacheFeed.getPaginateId(),
                ModelFeedFilterType.FilterType.TYPE_POST_FRIENDS.getFilter(),
                null,
                0,
                0
        );
    }

    private Call<ResponseFeed> getRequestAll() {

        return apiFeed.feed(

                cacheFeed.getToken(),
                ApiEnum.FEED.getAction(),
                cacheFeed.getPaginateId(),
                null,
                null,
                0,
                0
        );
    }

    /**
     * The model translates the stored post type and status values into filters, the city id is
     * sent as stored, and the mobile flag is sent as 1 when on and 0 when off.
     */
    private Call<ResponseFeed> getRequestFilterCustom(){

        return apiFeed.feed(

                cacheFeed.getToken(),
                ApiEnum.FEED.getAction(),
                cacheFeed.getPaginateId(),
                model.getFilter(model.FILTER_TYPE_POST, cacheFeedFilter.getFilterValue(model.FILTER_TYPE_POST)),
                model.getFilter(model.FILTER_TYPE_STATUS, cacheFeedFilter.getFilterValue(model.FILTER_TYPE_STATUS)),
                cacheFeedFilter.getCityId(),
                cacheFeedFilter.isFilterMobile()?1:0
        );
    }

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

            // A transport error, an empty body or a non-zero error code are all reported as the
            // same error, and the cache is left untouched.
            if (!response.isSuccessful() || response.body() == null || !response.body().inSuccess()){
                notifyError();
            }
            else{

                // The reported depth is the item count before this page is added, rounded down to
                // a multiple of ten: 37 cached items report 30, and 9 report 0.
                if (refLibListener != null && refLibListener.get() != null)
                    refLibListener.get().trackFeedDeep(cacheFeed.getItemsNum() / 10 * 10);
                // The page and its cursor reach the cache before onSuccess, so the listener sees
                // the updated cache.
                cacheFeed.addData(response.body().getData(), response.body().getPagingId());
                notifySuccess();
            }
            request = null;
        }

        @Override
        public void onFailure(Call<ResponseFeed> call, Throwable t) {

            // A cancelled call returns without touching the field, because cancel or a restarting
            // request has already cleared or replaced it; clearing it here would drop the newer
            // call.
            if (call.isCanceled()) return;
            if (refLibListener != null && refLibListener.get() != null)
                refLibListener.get().trackFeedError(t.getMessage());
            notifyError();
            request = null;
        }
    }
    //</editor-api>
}
