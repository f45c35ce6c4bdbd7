/*
 * sendImage cancels any send still in flight and reads the selected chat. It then builds a
 * multipart form holding the token, the action, the chat id, an empty text, the chat type and the
 * file in the first attachment slot, and enqueues it. The shared RequestCallback turns each
 * outcome into one listener call: onResult with the returned message, or onError with the server's
 * message, the HTTP status text or the exception's localized message. notifyListeners and
 * notifyError do nothing when no listener is set or the listener has been collected.
 */
package org.alrirex.chat.controller.data.repository;

import java.io.File;
import java.lang.ref.WeakReference;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.alrirex.chat.controller.data.memorycache.CacheToken;
import org.alrirex.chat.controller.data.memorycache.ICacheHelperChatSelected;
import org.alrirex.chat.controller.data.network.ApiActionEnum;
import org.alrirex.chat.controller.data.network.ApiChat;
import org.alrirex.chat.controller.data.network.IUrls;
import org.alrirex.chat.controller.data.network.response.ResponseMessageSend;
import org.alrirex.chat.controller.data.repository.callback.IRepositoryImageSendCallback;
import org.alrirex.chat.model.ChatInfo;
import org.alrirex.chat.model.MessageInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends one image file as a chat message in a multipart form. The message returned by the server
 * is passed to the callback along with its chat id, and a failed or refused send passes its error.
 */
public class RepositoryImageSend implements IRepositoryImageSend
{
	private WeakReference<IRepositoryImageSendCallback> refCallback;
	private WeakReference<CacheToken> refCacheToken;
	private WeakReference<ApiChat> refApiChat;
	private WeakReference<ICacheHelperChatSelected> refCacheHelperChatSelected;
	private WeakReference<IUrls> refUrls;
	private Callback<ResponseMessageSend> requestCallback;

	/**
	 * Holds the latest send so that the next sendImage can cancel it.
	 */
	private Call<ResponseMessageSend> request;

	public RepositoryImageSend(CacheToken cacheToken, ApiChat apiChat, IUrls urls, ICacheHelperChatSelected cacheHelperChatSelected)
	{
		refCacheToken = new WeakReference<>(cacheToken);
		refApiChat = new WeakReference<>(apiChat);
		refCacheHelperChatSelected = new WeakReference<>(cacheHelperChatSelected);
		refUrls = new WeakReference<>(urls);

		requestCallback = new RequestCallback();
	}


	@Override
	public void sendImage(String path)
	{
		// Cancelling happens before the chat check, so a call with no chat selected still drops
		// the earlier send. Retrofit reports a cancelled call through onFailure, which here passes
		// an error to the listener.
		if (request != null)
		{
			request.cancel();
		}

		ChatInfo chatInfo = refCacheHelperChatSelected.get().getChatInfo();

		if (chatInfo == null)
		{
			return;
		}

		MultipartBody.Builder builder = new MultipartBody.Builder();
		builder.setType(MultipartBody.FORM);
		builder.addFormDataPart("token", refCacheToken.get().getToken());
		builder.addFormDataPart("action", ApiActionEnum.CHAT_MESSAGE_SEND.getAction());
		builder.addFormDataPart("chat_id", String.valueOf(chatInfo.getId()));
		// The text field is sent empty because this message carries only the image.
		builder.addFormDataPart("message", "");
		builder.addFormDataPart("type", chatInfo.getType());

		File attachmentFile = new File(path);
		// OkHttp reads the file when the body is written during the request, so a missing or
		// unreadable path shows up later as a failure passed to onError.
		RequestBody attachmentRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), attachmentFile);

		// Index 0 is used because exactly one file is attached; the part's file name is the last
		// segment of the path.
		builder.addFormDataPart("attachments[0]", attachmentFile.getName(), attachmentRequestBody);

		request = refApiChat.get().requestMessageSend(refUrls.get().getSendMessage(), builder.build());

		request.enqueue(requestCallback);
	}

	@Override
	public void setCallback(IRepositoryImageSendCallback callback)
	{
		refCallback = new WeakReference<>(callback);
	}

	private class RequestCallback implements Callback<ResponseMessageSend>
	{
		@Override
		public void onResponse(Call<ResponseMessageSend> call, Response<ResponseMessageSend> response)
		{
			if (response.isSuccessful() && response.body() != null)
			{
				// A reply that carries no message is a refused send, and the listener gets its error.
				if (response.body().getChatMessage() == null)
				{
					notifyError(response.body().getMessage());
					return;
				}

				// The chat id is taken from the returned message rather than the request, so the
				// listener learns which chat it belongs to even if the selection changed
				// meanwhile.
				notifyListeners(response.body().getChatMessage().getChat_id(), response.body().getChatMessage());
			}
			else
			{
				// For a non-2xx status or a missing body, the HTTP status text becomes the error.
				notifyError(response.message());
			}
		}

		@Override
		public void onFailure(Call<ResponseMessageSend> call, Throwable t)
		{
			// Network errors and cancelled calls both land here and reach the listener as an error
			// text.
			notifyError(t.getLocalizedMessage());
		}
	}

	private void notifyListeners(long chatId, MessageInfo messageInfo)
	{
		if (refCallback != null)
		{
			if (refCallback.get() != null)
			{
				refCallback.get().onResult(chatId, messageInfo);
			}
		}
	}

	private void notifyError(String error)
	{
		if (refCallback != null)
		{
			if (refCallback.get() != null)
			{
				refCallback.get().onError(error);
			}
		}
	}
}
