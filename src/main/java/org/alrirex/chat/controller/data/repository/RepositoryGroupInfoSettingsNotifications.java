/*
 * Changes the selected chat's notification setting in two steps. request(notifications) stores the
 * value in the selected-chat cache right away, then sends the same value to the server as a group
 * settings change. Since the cache is written first, it reflects the user's choice whatever the
 * server answers. A new request cancels the one still in flight, and only a successful reply
 * reaches the listener registered with setCallback.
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

public class RepositoryGroupInfoSettingsNotifications implements IRepositoryGroupInfoNotifications
{
	private RequestCallback requestCallback = new RequestCallback();

	private final WeakReference<ApiChat> refApiChat;
	private final WeakReference<CacheToken> refCacheToken;
	private final WeakReference<IUrls> refUrls;

	private final WeakReference<ICacheHelperChatSelected> refCacheHelperChatSelected;
	/**
	 * Null until setCallback is called; the reply handler checks both the reference and its target
	 * before notifying.
	 */
	private WeakReference<IRepositoryGroupInfoLeaveCallback> refCallback;

	private Call<ResponseBase> request;

	public RepositoryGroupInfoSettingsNotifications(ApiChat apiChat, CacheToken cacheToken, IUrls urls, ICacheHelperChatSelected cacheHelperChatSelected)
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
	public void request(boolean notifications)
	{
		ChatInfo chatInfo = refCacheHelperChatSelected.get().getChatInfo();

		if (chatInfo == null)
		{
			return;
		}

		// Written before the network call so that anything reading the cache sees the new setting
		// at once.
		refCacheHelperChatSelected.get().updateChatSettingsNotifications(notifications);

		// Only the latest toggle should reach the server, so an earlier unfinished call is
		// cancelled.
		if (request != null)
		{
			request.cancel();
		}

		// Uses the same settings URL and action as the invite setting; only the API method and the
		// value differ. A true flag is sent as 1 and false as 0.
		request = refApiChat.get().requestGroupInfoSettingsChangeNotifications(refUrls.get().getGroupInfoSettings(),
			refCacheToken.get().getToken(),
			ApiActionEnum.GROUP_INFO_SETTINGS_CHANGE.getAction(),
			chatInfo.getId(),
			notifications ? 1 : 0);

		request.enqueue(requestCallback);
	}

	private class RequestCallback implements Callback<ResponseBase>
	{
		@Override
		public void onResponse(Call<ResponseBase> call, Response<ResponseBase> response)
		{
			if (response.isSuccessful())
			{
				// A success only notifies, because the cache already holds the value.
				if (response.body().isSuccess())
				{
					if (refCallback != null)
					{
						IRepositoryGroupInfoLeaveCallback callback = refCallback.get();

						if (callback != null)
						{
							callback.onSuccess();
						}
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
