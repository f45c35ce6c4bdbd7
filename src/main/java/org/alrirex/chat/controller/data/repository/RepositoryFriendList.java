/*
 * Loads the friend list page by page from the server into a friend-list cache, optionally filtered
 * by a query. updateData resets the cache and paging state on a forced update or a changed query,
 * and stops once the cache reports everything loaded. Otherwise it requests the page after the
 * cache's last id. The inner callback appends each non-empty page, or marks the list complete when
 * a page comes back empty.
 */
package org.alrirex.chat.controller.data.repository;

import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.alrirex.chat.controller.data.memorycache.CacheToken;
import org.alrirex.chat.controller.data.memorycache.ICacheFriendList;
import org.alrirex.chat.controller.data.network.ApiActionEnum;
import org.alrirex.chat.controller.data.network.ApiChat;
import org.alrirex.chat.controller.data.network.IUrls;
import org.alrirex.chat.controller.data.network.response.ResponseUserList;
import org.alrirex.chat.model.UserObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RepositoryFriendList implements IRepositoryFriendList {

    private Call<ResponseUserList> request;
    /**
     * Set to -1 by resetData; compared with the cache's last id to skip a repeated request.
     */
    private long lastId;
    private String lastQuery;
    private final RequestCallback requestCallback;
    private final WeakReference<ApiChat> refApiChat;
    private final WeakReference<CacheToken> refCacheToken;
    private final WeakReference<IUrls> refUrls;
    private final WeakReference<ICacheFriendList> refCacheFriendList;

    public RepositoryFriendList(ApiChat apiChat,
                                ICacheFriendList cacheFriendList,
                                IUrls urls,
                                CacheToken token) {
        refApiChat = new WeakReference<>(apiChat);
        refCacheToken = new WeakReference<>(token);
        refUrls = new WeakReference<>(urls);
        refCacheFriendList = new WeakReference<>(cacheFriendList);
        requestCallback = new RequestCallback();
        resetData();
    }

    @Override
    public void updateData(boolean forceUpdateCache, String query) {
        // A new filter text starts the list again, as a forced update does.
        if (forceUpdateCache || !TextUtils.equals(query, lastQuery)) {
            refCacheFriendList.get().resetData();
            resetData();
        }
        lastQuery = query;
        if (refCacheFriendList.get().isAllLoaded()) {
            return;
        }
        final long newLastId = refCacheFriendList.get().getLastId();
        // Skips a duplicate call when a request exists and the cache's last id is unchanged: with
        // cache last id 40 and lastId 40 this returns; after a page arrives and the cache moves to
        // 60, a new request goes out.
        if (request != null && newLastId == lastId) {
            return;
        }
        // A request for an older page or query is cancelled before the new one replaces it, so
        // only one request is active.
        if (request != null) {
            request.cancel();
        }
        lastId = newLastId;
        request = refApiChat.get().requestUserList(
                refUrls.get().getUserList(),
                refCacheToken.get().getToken(),
                ApiActionEnum.USER_LIST.getAction(),
                newLastId,
                lastQuery);
        request.enqueue(requestCallback);
    }

    private void resetData() {
        lastId = -1;
    }

    private class RequestCallback implements Callback<ResponseUserList> {

        @Override
        public void onResponse(Call<ResponseUserList> call, Response<ResponseUserList> response) {
            // An error or empty body leaves the list not marked complete, and with request still
            // set and lastId unchanged the same page is asked again only after a forced update or
            // a new query.
            if (!response.isSuccessful() || response.body() == null) {
                return;
            }
            final ArrayList<UserObject> data = response.body().getUserList();
            if (data == null || data.size() == 0) {
                refCacheFriendList.get().setIsAllLoaded();
            } else {
                refCacheFriendList.get().addData(data);
            }
        }

        @Override
        public void onFailure(Call<ResponseUserList> call, Throwable t) {
        }
    }

}
