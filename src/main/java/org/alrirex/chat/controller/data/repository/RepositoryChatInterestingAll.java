/*
 * Loads the "interesting" chat list page by page into a cache that tracks the next page number and
 * whether every page has arrived. request() cancels the pending call, stops if the cache says
 * everything is downloaded, and otherwise asks for the page the cache reports. The response
 * callback writes the list, the following page number and the done flag back to the cache, which
 * the next request() reads, so the paging state lives only in the cache.
 */
package org.alrirex.chat.controller.data.repository;

import java.lang.ref.WeakReference;

import org.alrirex.chat.controller.data.memorycache.CacheToken;
import org.alrirex.chat.controller.data.memorycache.ICacheChatInterestingAll;
import org.alrirex.chat.controller.data.network.ApiActionEnum;
import org.alrirex.chat.controller.data.network.ApiChat;
import org.alrirex.chat.controller.data.network.IUrls;
import org.alrirex.chat.controller.data.network.response.ResponseChatListInterestingAll;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RepositoryChatInterestingAll implements IRepositoryChatInterestingAll {
    private WeakReference<ApiChat> refApiChat;
    private WeakReference<CacheToken> refCacheToken;
    private WeakReference<IUrls> refUrls;
    private WeakReference<ICacheChatInterestingAll> refCacheChatListInterestingAll;
    private Callback<ResponseChatListInterestingAll> requestCallback;
    private Call<ResponseChatListInterestingAll> request;

    public RepositoryChatInterestingAll(ApiChat apiChat,
                                        CacheToken cacheToken,
                                        IUrls urls,
                                        ICacheChatInterestingAll cacheChatListInterestingAll
    ) {
        refApiChat = new WeakReference<>(apiChat);
        refCacheToken = new WeakReference<>(cacheToken);
        refUrls = new WeakReference<>(urls);
        refCacheChatListInterestingAll = new WeakReference<>(cacheChatListInterestingAll);
        requestCallback = new RequestCallback();
    }

    @Override
    public void request() {
        // Cancelling comes before the all-downloaded check, so a call still in flight is cancelled
        // even when no new call follows.
        if (request != null) {
            request.cancel();
        }

        if (refCacheChatListInterestingAll.get().isAllDownloaded()) {
            return;
        }

        request = refApiChat.get().requestChatInterestingAll(
                refUrls.get().getChatInterestingAll(),
                refCacheToken.get().getToken(),
                ApiActionEnum.CHAT_INTERESTING_ALL.getAction(),
                refCacheChatListInterestingAll.get().getPage()
        );
        request.enqueue(requestCallback);
    }

    private class RequestCallback implements Callback<ResponseChatListInterestingAll> {
        @Override
        public void onResponse(Call<ResponseChatListInterestingAll> call,
                               Response<ResponseChatListInterestingAll> response
        ) {
            // A missing or unsuccessful body leaves the paging state unchanged, so the next
            // request() asks for the same page again.
            if (!response.isSuccessful()
                    || response.body() == null
                    || !response.body().isSuccess()
                    ) {
                return;
            }

            // Example: a body with page 2 of totalPages 3 stores next page 3 and false; page 3 of
            // 3 stores 4 and true, after which request() returns early. The done flag depends on
            // page and totalPages being exactly equal.
            refCacheChatListInterestingAll.get().setData(
                    response.body().getChatList(),
                    response.body().getPage() + 1,
                    (response.body().getPage() == response.body().getTotalPages())
            );
        }

        @Override
        public void onFailure(Call<ResponseChatListInterestingAll> call,
                              Throwable t
        ) {

        }
    }
}
