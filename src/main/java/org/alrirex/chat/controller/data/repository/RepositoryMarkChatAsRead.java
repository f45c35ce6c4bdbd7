/*
 * Sends a request telling the chat server that one chat has been read, without waiting for the
 * answer. The constructor keeps weak references to the API, the token cache and the URL provider.
 * Each call to requestAsRead reads them again to build one new request.
 */
package org.alrirex.chat.controller.data.repository;

import java.lang.ref.WeakReference;

import org.alrirex.chat.controller.data.memorycache.CacheToken;
import org.alrirex.chat.controller.data.network.ApiActionEnum;
import org.alrirex.chat.controller.data.network.ApiChat;
import org.alrirex.chat.controller.data.network.IUrls;
import org.alrirex.chat.controller.data.network.response.ResponseBase;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RepositoryMarkChatAsRead implements IRepositoryMarkChatAsRead {

    private WeakReference<ApiChat> refApiChat;
    private WeakReference<CacheToken> refCacheToken;
    private WeakReference<IUrls> refUrls;
    private WeakReference<IRepositoryChatListNetworkCallback> refCallback;

    public RepositoryMarkChatAsRead(ApiChat apiChat, CacheToken cacheToken, IUrls iUrls) {
        refApiChat = new WeakReference<ApiChat>(apiChat);
        refCacheToken = new WeakReference<CacheToken>(cacheToken);
        refUrls = new WeakReference<IUrls>(iUrls);
    }

    @Override
    public void requestAsRead(final long chatId) {
        // The arguments are passed as the URL, the token, the action name and the chat id. The
        // token is whatever the cache holds at the moment of the call. Both callbacks below are
        // empty, so the caller learns nothing of a server error or a network failure.
        refApiChat.get().requestMarkChatAsRead(
                refUrls.get().getMarkChatAsRead(),
                refCacheToken.get().getToken(),
                ApiActionEnum.MARK_CHAT_AS_READ.getAction(),
                chatId)
                .enqueue(new Callback<ResponseBase>() {
                    @Override
                    public void onResponse(Call<ResponseBase> call, Response<ResponseBase> response) {
                    }

                    @Override
                    public void onFailure(Call<ResponseBase> call, Throwable t) {
                    }
                });
    }

}
