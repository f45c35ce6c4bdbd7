/*
 * Changes the selected chat's invite setting. request(invite) first writes the new value into the
 * selected-chat cache and then sends it to the server as a group settings change. Because the
 * cache is written before any reply arrives, it keeps the new value even if the call fails or is
 * cancelled. A newer request cancels the previous call, and a successful reply only notifies the
 * listener set through setCallback.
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

public class RepositoryGroupInfoSettingsInvite implements IRepositoryGroupInfoInvite
{
	private RequestCallback requestCallback = new RequestCallback();

	private final WeakReference<ApiChat> refApiChat;
	private final WeakReference<CacheToken> refCacheToken;
	private final WeakReference<IUrls> refUrls;

	private final WeakReference<ICacheHelperChatSelected> refCacheHelperChatSelected;
	/**
	 * Typed with the leave callback interface, the same one the other group settings repositories
	 * use, and null until setCallback runs.
	 */
	private WeakReference<IRepositoryGroupInfoLeaveCallback> refCallback;

	private Call<ResponseBase> request;

	public RepositoryGroupInfoSettingsInvite(ApiChat apiChat, CacheToken cacheToken, IUrls urls, ICacheHelperChatSelected cacheHelperChatSelected)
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
	public void request(boolean invite)
	{
		ChatInfo chatInfo = refCacheHelperChatSelected.get().getChatInfo();

		// No selected chat means neither the cache nor the server is touched.
		if (chatInfo == null)
		{
			return;
		}

		refCacheHelperChatSelected.get().updateChatSettingsInvite(invite);

		// Quick repeated toggles cancel the earlier call so that only the latest value is sent,
		// matching what the cache already holds.
		if (request != null)
		{
			request.cancel();
		}

		// The flag travels as an int: true sends 1 and false sends 0.
		request = refApiChat.get().requestGroupInfoSettingsChangeInvite(refUrls.get().getGroupInfoSettings(),
			refCacheToken.get().getToken(),
			ApiActionEnum.GROUP_INFO_SETTINGS_CHANGE.getAction(),
			chatInfo.getId(),
			invite ? 1 : 0);

		request.enqueue(requestCallback);
	}

	private class RequestCallback implements Callback<ResponseBase>
	{
		@Override
		public void onResponse(Call<ResponseBase> call, Response<ResponseBase> response)
		{
			if (response.isSuccessful())
			{
				// The cache is not touched here because it was already updated when the request
				// was made.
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
