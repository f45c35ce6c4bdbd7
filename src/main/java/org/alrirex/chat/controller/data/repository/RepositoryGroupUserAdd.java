/*
 * Adds a user, picked from the users-to-add list, to the selected group. requestAddUser cancels
 * any earlier call, looks up the user at the given position and the selected chat, and sends an
 * add request whose reply goes to the shared RequestCallback. On success, and only if the reply's
 * chat id still matches the selected chat, the user returned by the server goes into the group
 * info cache. The selected-chat cache is then told a user was added, and the listener is notified
 * last. Collaborators and the listener are held through weak references.
 */
package org.alrirex.chat.controller.data.repository;

import java.lang.ref.WeakReference;

import org.alrirex.chat.controller.data.memorycache.CacheToken;
import org.alrirex.chat.controller.data.memorycache.ICacheGroupInfo;
import org.alrirex.chat.controller.data.memorycache.ICacheGroupUsersAdd;
import org.alrirex.chat.controller.data.memorycache.ICacheHelperChatSelected;
import org.alrirex.chat.controller.data.network.ApiActionEnum;
import org.alrirex.chat.controller.data.network.ApiChat;
import org.alrirex.chat.controller.data.network.IUrls;
import org.alrirex.chat.controller.data.network.response.ResponseChatUserAdd;
import org.alrirex.chat.controller.data.repository.callback.IRepositoryGroupUserAddCallback;
import org.alrirex.chat.model.ChatInfo;
import org.alrirex.chat.model.UserObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RepositoryGroupUserAdd implements IRepositoryGroupUsersAdd
{
	private RequestCallback requestCallback = new RequestCallback();

	private final WeakReference<ApiChat> refApiChat;
	private final WeakReference<CacheToken> refCacheToken;
	private final WeakReference<IUrls> refUrls;

	private final WeakReference<ICacheGroupUsersAdd> refCacheGroupUsersAdd;
	private final WeakReference<ICacheHelperChatSelected> refCacheHelperChatSelected;
	private final WeakReference<ICacheGroupInfo> refCacheGroupInfo;
	private WeakReference<IRepositoryGroupUserAddCallback> refCallback;

	private Call<ResponseChatUserAdd> request;

	public RepositoryGroupUserAdd(ApiChat apiChat, CacheToken cacheToken, IUrls urls, ICacheGroupUsersAdd cacheGroupUsersAdd,
	                              ICacheHelperChatSelected cacheHelperChatSelected, ICacheGroupInfo cacheGroupInfo)
	{
		refApiChat = new WeakReference<>(apiChat);
		refCacheToken = new WeakReference<>(cacheToken);
		refUrls = new WeakReference<>(urls);
		refCacheGroupUsersAdd = new WeakReference<>(cacheGroupUsersAdd);
		refCacheHelperChatSelected = new WeakReference<>(cacheHelperChatSelected);
		refCacheGroupInfo = new WeakReference<>(cacheGroupInfo);
	}

	@Override
	public void setCallback(IRepositoryGroupUserAddCallback callback)
	{
		refCallback = new WeakReference<>(callback);
	}

	@Override
	public void requestAddUser(int listPos)
	{
		// Cancelling comes first, so an earlier call is dropped even when this call then returns
		// early because the user or chat is missing.
		if (request != null)
		{
			request.cancel();
		}

		// A null result means there is no user at that position, and nothing is sent.
		UserObject userObject = refCacheGroupUsersAdd.get().getUser(listPos);

		if (userObject == null)
		{
			return;
		}

		ChatInfo chatInfo = refCacheHelperChatSelected.get().getChatInfo();

		if (chatInfo == null)
		{
			return;
		}

		// Only the two ids are sent; the chat id and user id together name the membership to
		// create.
		request = refApiChat.get().requestChatUserAdd(refUrls.get().getChatUserAdd(), refCacheToken.get().getToken(),
			ApiActionEnum.CHAT_USER_ADD.getAction(), chatInfo.getId(), userObject.getId());

		request.enqueue(requestCallback);
	}

	private class RequestCallback implements Callback<ResponseChatUserAdd>
	{
		@Override
		public void onResponse(Call<ResponseChatUserAdd> call, Response<ResponseChatUserAdd> response)
		{
			if (response.isSuccessful())
			{
				if (response.body().isSuccess())
				{
					ChatInfo chatInfo = refCacheHelperChatSelected.get().getChatInfo();

					if (chatInfo == null)
					{
						return;
					}

					long chatId = response.body().getChatId();

					// The user may have switched chats while the call ran; a reply for chat 5 is
					// ignored if chat 7 is selected now.
					if (chatId != chatInfo.getId())
					{
						return;
					}

					UserObject userObject = response.body().getUser();

					if (userObject == null)
					{
						return;
					}

					// The server's user object is stored rather than the one from the add list, so
					// the group list shows what the server returned.
					refCacheGroupInfo.get().addUser(userObject);
					// Both caches are updated before the listener runs, so it can read the updated
					// caches at once.
					refCacheHelperChatSelected.get().addUser();

					if (refCallback != null)
					{
						IRepositoryGroupUserAddCallback listener = refCallback.get();

						if (listener != null)
						{
							listener.onSuccess();
						}
					}
				}
			}
		}

		@Override
		public void onFailure(Call<ResponseChatUserAdd> call, Throwable t)
		{
		}
	}
}
