/*
 * Loads the users who can be added to the selected group into the users-to-add cache, one page at
 * a time. updateData can reset the cache for a new search, returns when the cache reports
 * everything loaded, and otherwise requests the next page, cancelling any page still loading. The
 * reply handler appends a non-empty page to the cache. When the page is empty or missing, it marks
 * the cache as fully loaded, which makes later updateData calls return early.
 */
package org.alrirex.chat.controller.data.repository;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.alrirex.chat.controller.data.memorycache.CacheToken;
import org.alrirex.chat.controller.data.memorycache.ICacheGroupUsersAdd;
import org.alrirex.chat.controller.data.memorycache.ICacheHelperChatSelected;
import org.alrirex.chat.controller.data.network.ApiActionEnum;
import org.alrirex.chat.controller.data.network.ApiChat;
import org.alrirex.chat.controller.data.network.IUrls;
import org.alrirex.chat.controller.data.network.response.ResponseUserList;
import org.alrirex.chat.model.ChatInfo;
import org.alrirex.chat.model.UserObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RepositoryGroupUsersAddList implements IRepositoryGroupUsersAddList
{
	private Call<ResponseUserList> request;

	private final WeakReference<ApiChat> refApiChat;
	private final WeakReference<CacheToken> refCacheToken;
	private final WeakReference<IUrls> refUrls;
	private final WeakReference<ICacheHelperChatSelected> refCacheHelperChatSelected;
	private final WeakReference<ICacheGroupUsersAdd> refCacheGroupUsersAdd;

	private final RequestCallback requestCallback;

	public RepositoryGroupUsersAddList(ApiChat apiChat, CacheToken cacheToken, IUrls urls, ICacheHelperChatSelected cacheHelperChatSelected,
	                                   ICacheGroupUsersAdd cacheGroupUsersAdd)
	{
		refApiChat = new WeakReference<>(apiChat);
		refCacheToken = new WeakReference<>(cacheToken);
		refUrls = new WeakReference<>(urls);
		refCacheHelperChatSelected = new WeakReference<>(cacheHelperChatSelected);
		refCacheGroupUsersAdd = new WeakReference<>(cacheGroupUsersAdd);

		requestCallback = new RequestCallback();
	}

	@Override
	public void updateData(boolean isSearch)
	{
		// A new search clears the cache before the all-loaded check, so that check reads the state
		// after the reset.
		if (isSearch)
		{
			refCacheGroupUsersAdd.get().resetCache();
		}

		if (refCacheGroupUsersAdd.get().isAllLoaded())
		{
			return;
		}

		ChatInfo chatInfo = refCacheHelperChatSelected.get().getChatInfo();

		if (chatInfo == null)
		{
			return;
		}

		// Cancelling the previous page call keeps an old search's results from being appended
		// after a reset.
		if (request != null)
		{
			request.cancel();
		}

		// The cache's last id is sent as the paging position, along with the selected chat's id.
		request = refApiChat.get().requestGroupAddUserList(refUrls.get().getGroupAddUserList(), refCacheToken.get().getToken(),
			ApiActionEnum.GROUP_ADD_USER_LIST.getAction(), chatInfo.getId(), refCacheGroupUsersAdd.get().getLastId());

		request.enqueue(requestCallback);
	}

	private class RequestCallback implements Callback<ResponseUserList>
	{
		@Override
		public void onResponse(Call<ResponseUserList> call, Response<ResponseUserList> response)
		{
			// A non-2xx reply or one with no body changes nothing, so the next updateData asks
			// again with the same last id.
			if (response.isSuccessful() &&
				response.body() != null)
			{
				ArrayList<UserObject> list = response.body().getUserList();

				// An empty or null list ends paging: a search with no matches gets an empty first
				// page and marks the cache fully loaded at once.
				if (list != null &&
					list.size() != 0)
				{
					refCacheGroupUsersAdd.get().addData(list);
				}
				else
				{
					refCacheGroupUsersAdd.get().setIsAllLoaded();
				}
			}
		}

		@Override
		public void onFailure(Call<ResponseUserList> call, Throwable t)
		{
		}
	}
}
