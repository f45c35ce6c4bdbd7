/*
 * Deletes the selected chat on the server and, on a successful reply, removes it from the
 * selected-chat cache before notifying the listener. requestLeave reads the chat from the cache,
 * cancels any call still running and enqueues a new one, whose reply goes to the one shared
 * RequestCallback. Every collaborator, the listener included, is held by a weak reference and read
 * with get() when it is used.
 */
package org.alrirex.chat.controller.data.repository;

import java.lang.ref.WeakReference;

import org.alrirex.chat.controller.data.memorycache.CacheToken;
import org.alrirex.chat.controller.data.memorycache.ICacheHelperChatSelected;
import org.alrirex.chat.controller.data.network.ApiActionEnum;
import org.alrirex.chat.controller.data.network.ApiChat;
import org.alrirex.chat.controller.data.network.IUrls;
import org.alrirex.chat.controller.data.network.response.ResponseBase;
import org.alrirex.chat.model.ChatInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RepositoryGroupInfoLeave implements IRepositoryGroupInfoLeave
{
	private RequestCallback requestCallback = new RequestCallback();

	private final WeakReference<ApiChat> refApiChat;
	private final WeakReference<CacheToken> refCacheToken;
	private final WeakReference<IUrls> refUrls;

	private final WeakReference<ICacheHelperChatSelected> refCacheHelperChatSelected;
	/**
	 * Stays null until setCallback runs, which is why the reply handler checks it before calling
	 * get().
	 */
	private WeakReference<IRepositoryGroupInfoLeaveCallback> refCallback;

	/**
	 * Holds the last enqueued call so that a repeated leave request can cancel one still in
	 * flight.
	 */
	private Call<ResponseBase> request;

	public RepositoryGroupInfoLeave(ApiChat apiChat, CacheToken cacheToken, IUrls urls, ICacheHelperChatSelected cacheHelperChatSelected)
	{
		refApiChat = new WeakReference<>(apiChat);
		refCacheToken = new WeakReference<>(cacheToken);
		refUrls = new WeakReference<>(urls);
		refCacheHelperChatSelected = new WeakReference<>(cacheHelperChatSelected);
	}

	@Override
	public void setCallback(IRepositoryGroupInfoLeaveCallback callback)
	{
		refCallback = new WeakReference<>(callback);
	}

	@Override
	public void requestLeave()
	{
		ChatInfo chatInfo = refCacheHelperChatSelected.get().getChatInfo();

		// With no chat selected there is nothing to leave, and any earlier call is left running.
		if (chatInfo == null)
		{
			return;
		}

		if (request != null)
		{
			request.cancel();
		}

		// Leaving goes through the chat-remove endpoint with the CHAT_DELETE action and the
		// selected chat's id.
		request = refApiChat.get().requestChatRemove(refUrls.get().getChatRemove(), refCacheToken.get().getToken(), ApiActionEnum.CHAT_DELETE.getAction(), chatInfo.getId());

		request.enqueue(requestCallback);
	}

	private class RequestCallback implements Callback<ResponseBase>
	{
		@Override
		public void onResponse(Call<ResponseBase> call, Response<ResponseBase> response)
		{
			if (response.isSuccessful())
			{
				if (response.body().isSuccess())
				{
					// The chat is dropped from the cache before the listener runs, so the listener
					// already sees the cache without it.
					refCacheHelperChatSelected.get().removeChat();

					IRepositoryGroupInfoLeaveCallback callback = refCallback != null ? refCallback.get() : null;

					if (callback != null)
					{
						callback.onSuccess();
					}
				}
			}
		}

		@Override
		public void onFailure(Call<ResponseBase> call, Throwable t)
		{
		}
	}
}
