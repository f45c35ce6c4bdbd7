/*
 * Removes a member from the selected group. requestRemove maps a list position to an entry in the
 * group info cache and, when that entry is a user, sends a removal request for it in the selected
 * chat. The reply handler takes the chat and user ids from the response body, not from the
 * request, and removes that user from the group info cache only if that chat is still selected.
 * Calls are neither stored nor cancelled, so several removals can run at once, and no listener is
 * notified.
 */
package org.alrirex.chat.controller.data.repository;

import java.lang.ref.WeakReference;

import org.alrirex.chat.controller.data.memorycache.CacheToken;
import org.alrirex.chat.controller.data.memorycache.ICacheGroupInfo;
import org.alrirex.chat.controller.data.memorycache.ICacheHelperChatSelected;
import org.alrirex.chat.controller.data.network.ApiActionEnum;
import org.alrirex.chat.controller.data.network.ApiChat;
import org.alrirex.chat.controller.data.network.IUrls;
import org.alrirex.chat.controller.data.network.response.ResponseUserRemove;
import org.alrirex.chat.model.ChatInfo;
import org.alrirex.chat.model.TypedObject;
import org.alrirex.chat.model.UserObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RepositoryGroupInfoUserRemove implements IRepositoryGroupInfoUserRemove
{
	private RequestCallback requestCallback = new RequestCallback();

	private final WeakReference<ApiChat> refApiChat;
	private final WeakReference<CacheToken> refCacheToken;
	private final WeakReference<IUrls> refUrls;

	private final WeakReference<ICacheHelperChatSelected> refCacheHelperChatSelected;
	private final WeakReference<ICacheGroupInfo> refCacheGroupInfo;

	public RepositoryGroupInfoUserRemove(ApiChat apiChat, CacheToken cacheToken, IUrls urls, ICacheHelperChatSelected cacheHelperChatSelected,
										 ICacheGroupInfo cacheGroupInfo)
	{
		refApiChat = new WeakReference<>(apiChat);
		refCacheToken = new WeakReference<>(cacheToken);
		refUrls = new WeakReference<>(urls);
		refCacheHelperChatSelected = new WeakReference<>(cacheHelperChatSelected);
		refCacheGroupInfo = new WeakReference<>(cacheGroupInfo);
	}

	@Override
	public void requestRemove(int listPos)
	{
		ChatInfo chatInfo = refCacheHelperChatSelected.get().getChatInfo();

		if (chatInfo == null)
		{
			return;
		}

		// listPos indexes the group info cache's list, which can hold entries that are not users.
		TypedObject typedObject = refCacheGroupInfo.get().getItem(listPos);

		// only user items can be removed
		if (typedObject.getType() != TypedObject.TYPE_USER)
		{
			return;
		}

		// The cast is valid only because the type check above passed.
		final long userId = ((UserObject) typedObject).getId();

		// The call is enqueued without being kept, so it cannot be cancelled from here.
		refApiChat.get().requestChatUserRemove(refUrls.get().getChatUserRemove(), refCacheToken.get().getToken(),
			ApiActionEnum.CHAT_USER_REMOVE.getAction(), chatInfo.getId(), userId).enqueue(requestCallback);
	}

	private class RequestCallback implements Callback<ResponseUserRemove>
	{
		@Override
		public void onResponse(Call<ResponseUserRemove> call, Response<ResponseUserRemove> response)
		{
			if (response.isSuccessful())
			{
				if (response.body().isSuccess())
				{
					// The ids come from the server's reply, so each reply removes the user it
					// names even when several removals overlap.
					removeUserFromCache(response.body().getChatId(), response.body().getUserId());
				}
			}
		}

		private void removeUserFromCache(long chatId, long userId)
		{
			ChatInfo chatInfo = refCacheHelperChatSelected.get().getChatInfo();

			if (chatInfo == null)
			{
				return;
			}

			// The selection may have changed while the call ran; a reply for chat 5 must not alter
			// the list when chat 7 is now shown.
			if (chatInfo.getId() != chatId)
			{
				return;
			}

			refCacheGroupInfo.get().removeUser(userId);
		}

		@Override
		public void onFailure(Call<ResponseUserRemove> call, Throwable t)
		{
		}
	}
}
