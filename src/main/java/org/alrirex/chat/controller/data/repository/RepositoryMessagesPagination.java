/*
 * Loads the next page of messages for the selected chat and appends it to the message cache.
 * requestData cancels any pending page, then goes on only when the cache holds current data and a
 * last message id to page from. It picks the single or group action and sends that id as the
 * cursor. The shared RequestCallback writes the result through addData. No listener is involved,
 * so new pages become visible only through the cache.
 */
package org.alrirex.chat.controller.data.repository;

import java.lang.ref.WeakReference;

import org.alrirex.chat.controller.data.memorycache.CacheToken;
import org.alrirex.chat.controller.data.memorycache.ICacheChatSelected;
import org.alrirex.chat.controller.data.memorycache.ICacheHelperChatSelected;
import org.alrirex.chat.controller.data.memorycache.ICacheMessages;
import org.alrirex.chat.controller.data.network.ApiActionEnum;
import org.alrirex.chat.controller.data.network.ApiChat;
import org.alrirex.chat.controller.data.network.IUrls;
import org.alrirex.chat.controller.data.network.response.ResponseMessages;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RepositoryMessagesPagination implements IRepositoryMessagesPagination {

    private WeakReference<ICacheMessages> refCacheMessages;
    private WeakReference<ApiChat> refApiChat;
    private WeakReference<IUrls> refUrls;
    private WeakReference<CacheToken> refCacheToken;
    private WeakReference<ICacheChatSelected> refCacheChatSelected;
    private final WeakReference<ICacheHelperChatSelected> refCacheHelperChatSelected;
    private Callback<ResponseMessages> requestCallback;
    private Call<ResponseMessages> request;

    public RepositoryMessagesPagination(ICacheMessages cacheMessages, ApiChat apiChat, IUrls iUrls,
                                        CacheToken cacheToken, ICacheChatSelected cacheChatSelected,
                                        ICacheHelperChatSelected cacheHelperChatSelected) {
        refCacheMessages = new WeakReference<ICacheMessages>(cacheMessages);
        refApiChat = new WeakReference<ApiChat>(apiChat);
        refUrls = new WeakReference<IUrls>(iUrls);
        refCacheToken = new WeakReference<CacheToken>(cacheToken);
        refCacheChatSelected = new WeakReference<ICacheChatSelected>(cacheChatSelected);
        refCacheHelperChatSelected = new WeakReference<ICacheHelperChatSelected>(cacheHelperChatSelected);
        requestCallback = new RequestCallback();
    }

    @Override
    public void requestData() {
        // The pending page is cancelled even when the guard below returns. A call made while the
        // cache is stale therefore stops an in-flight page without starting a new one.
        if (request != null) {
            request.cancel();
        }

        // No request is made unless the data is current and a last message id is stored; that id
        // is the cursor sent as the last argument.
        if (!refCacheMessages.get().isActualData() || !refCacheMessages.get().isLastMessageIdExist()) {
            return;
        }

        // The branches differ only in the action. The group branch uses CHAT_MESSAGES_GROUP, the
        // same action as the full group fetch, with the cursor added.
        if (refCacheHelperChatSelected.get().isSingle()) {
            request = refApiChat.get().requestMessagesPagination(
                    refUrls.get().getChatMessages(),
                    refCacheToken.get().getToken(),
                    ApiActionEnum.CHAT_MESSAGES_PAGINATION.getAction(),
                    refCacheChatSelected.get().getChatSelectedId(),
                    refCacheMessages.get().getLastMessageId());
        } else {
            //request chat messages group
            request = refApiChat.get().requestMessagesPagination(
                    refUrls.get().getChatMessages(),
                    refCacheToken.get().getToken(),
                    ApiActionEnum.CHAT_MESSAGES_GROUP.getAction(),
                    refCacheChatSelected.get().getChatSelectedId(),
                    refCacheMessages.get().getLastMessageId());
        }

        request.enqueue(requestCallback);
    }

    private class RequestCallback implements Callback<ResponseMessages> {

        @Override
        public void onResponse(Call<ResponseMessages> call, Response<ResponseMessages> response) {

            // Freshness is checked again when the reply arrives, so a page that lands after the
            // cache became stale is dropped rather than appended.
            if (!refCacheMessages.get().isActualData()) {
                return;
            }

            if (!response.isSuccessful() || response.body() == null) {
                return;
            }


            // The response's own chat id and last message id are passed along for the cache to
            // store. Unlike the full fetch, this list is not reversed.
            refCacheMessages.get().addData(response.body().getChatId(), response.body().getMessages(), response.body().getLast_message_id());
        }

        @Override
        public void onFailure(Call<ResponseMessages> call, Throwable t) {
        }

    }

}
