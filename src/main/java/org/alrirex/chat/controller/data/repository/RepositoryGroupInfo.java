/*
 * Pages through the members of the selected group chat into a group-info cache. updateData runs
 * only when the selection is a chat id, resets on a forced update, and stops when the cache
 * reports everything loaded. Otherwise it requests members after the cache's last id. The callback
 * appends each non-empty page together with the viewer's admin and promo flags and the admin id,
 * or marks the list complete when a page comes back empty.
 */
package org.alrirex.chat.controller.data.repository;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.alrirex.chat.controller.data.memorycache.CacheToken;
import org.alrirex.chat.controller.data.memorycache.ICacheChatSelected;
import org.alrirex.chat.controller.data.memorycache.ICacheGroupInfo;
import org.alrirex.chat.controller.data.network.ApiActionEnum;
import org.alrirex.chat.controller.data.network.ApiChat;
import org.alrirex.chat.controller.data.network.IUrls;
import org.alrirex.chat.controller.data.network.response.ResponseGroupInfo;
import org.alrirex.chat.model.ChatInfo;
import org.alrirex.chat.model.UserObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RepositoryGroupInfo implements IRepositoryGroupInfo {

    private Call<ResponseGroupInfo> request;
    private long lastId;
    private final RequestCallback requestCallback;
    private final WeakReference<ApiChat> refApiChat;
    private final WeakReference<CacheToken> refCacheToken;
    private final WeakReference<IUrls> refUrls;
    private final WeakReference<ICacheGroupInfo> refCacheGroupInfo;
    private final WeakReference<ICacheChatSelected> refCacheChatSelected;


    public RepositoryGroupInfo(ApiChat apiChat,
                               IUrls urls,
                               CacheToken token,
                               ICacheGroupInfo cacheGroupInfo,
                               ICacheChatSelected cacheChatSelected) {
        refApiChat = new WeakReference<>(apiChat);
        refCacheToken = new WeakReference<>(token);
        refUrls = new WeakReference<>(urls);
        refCacheGroupInfo = new WeakReference<>(cacheGroupInfo);
        refCacheChatSelected = new WeakReference<>(cacheChatSelected);
        requestCallback = new RequestCallback();
        resetData();
    }

    @Override
    public void updateData(boolean forceUpdateCache) {
        // Returns before any reset, so forceUpdateCache has no effect unless the selection is a
        // chat id.
        if (!refCacheChatSelected.get().isTypeChatId()) {
            return;
        }
        if (forceUpdateCache) {
            refCacheGroupInfo.get().resetData();
            resetData();
        }
        if (refCacheGroupInfo.get().isAllLoaded()) {
            return;
        }
        final long newLastId = refCacheGroupInfo.get().getLastId();
        // When a request exists and the cache's last id equals lastId, that page is already
        // requested and nothing new is sent; a changed id cancels the old request below.
        if (request != null && newLastId == lastId) {
            return;
        }
        if (request != null) {
            request.cancel();
        }
        lastId = newLastId;
        request = refApiChat.get().requestChatUserList(
                refUrls.get().getChatUserList(),
                refCacheToken.get().getToken(),
                ApiActionEnum.CHAT_USER_LIST.getAction(),
                refCacheChatSelected.get().getChatSelectedId(),
                newLastId);
        request.enqueue(requestCallback);
    }

    private void resetData() {
        lastId = -1;
    }

    private class RequestCallback implements Callback<ResponseGroupInfo> {

        @Override
        public void onResponse(Call<ResponseGroupInfo> call, Response<ResponseGroupInfo> response) {
            if (!response.isSuccessful() || response.body() == null) {
                return;
            }
            final ArrayList<UserObject> data = response.body().getUsers();
            final ChatInfo chatInfo = response.body().getChat();
            if (data == null || data.size() == 0) {
                refCacheGroupInfo.get().setIsAllLoaded();
            } else {
                // Both flags come from the chat in this page's body; when the body has no chat,
                // both are false.
                refCacheGroupInfo.get().addData(data,
                        chatInfo != null && chatInfo.isAdmin(),
                        chatInfo != null && chatInfo.isPromo(),
                        response.body().getAdminId());
            }
        }

        @Override
        public void onFailure(Call<ResponseGroupInfo> call, Throwable t) {
        }
    }
}
