/*
 * Pages through a server-side user search, storing the results in a user search cache and telling
 * a weakly held listener whether any data exists. The repository remembers the query and last id
 * of the last request it sent. requestData resets everything for a new search and stops once the
 * cache says all pages are loaded. It skips a call that matches the last one sent; otherwise it
 * cancels the old call and sends the cache's last id as the cursor. An empty page marks the search
 * complete, and failures forget the remembered pair so the same page can be requested again.
 */
package org.alrirex.chat.controller.data.repository;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.alrirex.chat.controller.data.memorycache.CacheToken;
import org.alrirex.chat.controller.data.memorycache.ICacheUserSearchList;
import org.alrirex.chat.controller.data.network.ApiActionEnum;
import org.alrirex.chat.controller.data.network.ApiChat;
import org.alrirex.chat.controller.data.network.IUrls;
import org.alrirex.chat.controller.data.network.response.ResponseUserList;
import org.alrirex.chat.controller.data.repository.callback.IRepositoryUserListSearchCallback;
import org.alrirex.chat.model.UserObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RepositoryUserListSearch implements IRepositoryUserListSearch {

    private final WeakReference<ApiChat> refApiChat;
    private final WeakReference<CacheToken> refCacheToken;
    private final WeakReference<IUrls> refUrls;
    private Callback<ResponseUserList> requestCallback;
    private WeakReference<IRepositoryUserListSearchCallback> refCallack;
    private Call<ResponseUserList> request;
    /**
     * Together with lastId, this holds the query and cursor of the last request sent. Null and -1
     * mean none; isEqual never matches that state because it requires a non-null query.
     */
    private String query;
    private long lastId;
    private WeakReference<ICacheUserSearchList> refCacheUserSearchList;

    public RepositoryUserListSearch(ApiChat apiChat,
                                    CacheToken cacheToken,
                                    IUrls iUrls,
                                    ICacheUserSearchList cacheUserSearchList) {
        refApiChat = new WeakReference<ApiChat>(apiChat);
        refCacheToken = new WeakReference<CacheToken>(cacheToken);
        refUrls = new WeakReference<IUrls>(iUrls);
        refCacheUserSearchList = new WeakReference<ICacheUserSearchList>(cacheUserSearchList);
        requestCallback = new RequestCallback();
        // The constructor also resets the cache, so creating a repository clears any results left
        // in the user search cache.
        resetCache();
    }

    @Override
    public void resetCache() {
        lastId = -1L;
        query = null;
        refCacheUserSearchList.get().resetCache();
    }

    @Override
    public void setCallback(IRepositoryUserListSearchCallback callback) {
        refCallack = new WeakReference<IRepositoryUserListSearchCallback>(callback);
    }

    @Override
    public void requestData(String query, boolean newSearch) {

        if (newSearch) {
            resetCache();
        }

        if (refCacheUserSearchList.get().isAllLoaded()) {
            return;
        }

        // This local shadows the field. It is the cursor from the cache, compared with the field's
        // value from the last request before the field is overwritten below.
        long lastId = refCacheUserSearchList.get().getLastId();

        // A repeat with the same query and cursor is ignored even if the earlier call has
        // finished, because request is never cleared. For example, query "an" with cursor 20 twice
        // in a row sends one request. A null query never counts as a repeat.
        if (request != null && isEqual(query, lastId)) {
            return;
        }

        if (request != null) {
            request.cancel();
        }

        this.lastId = lastId;
        this.query = query;

        request = refApiChat.get().requestUserList(
                refUrls.get().getUserList(),
                refCacheToken.get().getToken(),
                ApiActionEnum.USER_LIST.getAction(),
                lastId,
                query);

        request.enqueue(requestCallback);
    }

    private void onRequestFailed(Call<ResponseUserList> call) {
        // A cancelled call is the one replaced by a newer request. Its failure must not clear the
        // newer request's query and cursor or notify the listener.
        if (call.isCanceled()) {
            return;
        }
        this.lastId = -1L;
        this.query = null;
        // The listener is told only whether the cache holds any users; the failure itself is not
        // passed on.
        refCallack.get().onDataLoaded(refCacheUserSearchList.get().isDataExist());
    }

    private boolean isEqual(String query, long lastId) {
        return query != null
                && query.equals(this.query)
                && lastId == this.lastId;
    }

    private class RequestCallback implements Callback<ResponseUserList> {

        @Override
        public void onResponse(Call<ResponseUserList> call,
                               Response<ResponseUserList> response) {

            // A non-2xx status or a missing body goes through the same path as a network failure.
            if (!response.isSuccessful()
                    || response.body() == null) {
                onRequestFailed(call);
                return;
            }

            ArrayList<UserObject> users = response.body().getUserList();
            // A null or empty page marks the search as fully loaded. Later requestData calls then
            // return early until resetCache runs or a new search starts.
            if (users == null || users.size() == 0) {
                refCacheUserSearchList.get().setIsAllLoaded();
            } else {
                refCacheUserSearchList.get().addData(users);
            }

            refCallack.get().onDataLoaded(refCacheUserSearchList.get().isDataExist());
        }

        /**
         * Failures clear the remembered query and id so the same page can be requested again, and
         * the listener is told whether any data exists.
         */
        @Override
        public void onFailure(Call<ResponseUserList> call, Throwable t) {
            onRequestFailed(call);
        }

    }

}
