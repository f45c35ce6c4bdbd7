/*
 * Sends edits of the selected group chat to the server and writes the returned chat back into the
 * chat-list cache. requestSaveChanges builds a multipart form from the token, the update action,
 * the chat id and whichever of title and avatar the edit cache marks as selected, then enqueues
 * it. The inner callback hides the progress alert, updates the cache on success and notifies the
 * listener. Only one save is in flight at a time, and the alert is shown only when an avatar is
 * uploaded.
 */
package org.alrirex.chat.controller.data.repository;

import java.io.File;
import java.lang.ref.WeakReference;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.alrirex.chat.controller.data.memorycache.CacheToken;
import org.alrirex.chat.controller.data.memorycache.ICacheChatList;
import org.alrirex.chat.controller.data.memorycache.ICacheGroupInfoEdit;
import org.alrirex.chat.controller.data.memorycache.ICacheHelperChatSelected;
import org.alrirex.chat.controller.data.network.ApiActionEnum;
import org.alrirex.chat.controller.data.network.ApiChat;
import org.alrirex.chat.controller.data.network.IUrls;
import org.alrirex.chat.controller.data.network.response.ResponseChat;
import org.alrirex.chat.controller.data.repository.callback.IRepositoryGroupChatEditCallback;
import org.alrirex.chat.model.ChatInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RepositoryGroupChatEdit implements IRepositoryGroupChatEdit {

    /**
     * Null until setCallback; each use checks both the reference and its target.
     */
    private WeakReference<IRepositoryGroupChatEditCallback> refCallback;
    private final RequestCallback requestCallback;

    private final WeakReference<ApiChat> refApiChat;
    private final WeakReference<CacheToken> refCacheToken;
    private final WeakReference<IUrls> refUrls;
    private final WeakReference<ICacheChatList> refCacheChatList;
    /**
     * The save in flight, kept so a newer save can cancel it.
     */
    private Call<ResponseChat> request;
    private final WeakReference<ICacheHelperChatSelected> refCacheHelperChatSelected;
    private final WeakReference<ICacheGroupInfoEdit> refCacheChatInfoEdit;

    public RepositoryGroupChatEdit(final ApiChat apiChat,
                                   final CacheToken cacheToken,
                                   final IUrls urls,
                                   final ICacheChatList cacheChatList,
                                   final ICacheHelperChatSelected cacheHelperChatSelected,
                                   final ICacheGroupInfoEdit cacheChatInfoEdit) {
        requestCallback = new RequestCallback();
        refApiChat = new WeakReference<>(apiChat);
        refCacheToken = new WeakReference<>(cacheToken);
        refUrls = new WeakReference<>(urls);
        refCacheChatList = new WeakReference<>(cacheChatList);
        refCacheHelperChatSelected = new WeakReference<>(cacheHelperChatSelected);
        refCacheChatInfoEdit = new WeakReference<>(cacheChatInfoEdit);
    }

    @Override
    public void setCallback(IRepositoryGroupChatEditCallback callback) {
        refCallback = new WeakReference<>(callback);
    }

    @Override
    public void requestSaveChanges() {
        ChatInfo info = refCacheHelperChatSelected.get().getChatInfo();
        // With no selected chat nothing is sent and no alert is shown.
        if (info == null) {
            return;
        }
        // A newer save cancels the previous one. Retrofit reports the cancelled call through
        // onFailure, which leaves the alert to the newer save.
        if (request != null) {
            request.cancel();
        }
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("token", refCacheToken.get().getToken());
        builder.addFormDataPart("action", ApiActionEnum.CHAT_UPDATE.getAction());
        builder.addFormDataPart("chat_id", String.valueOf(info.getId()));
        // Fields are added only when selected, so a save with neither selected still posts the
        // chat id with no changes.
        if (refCacheChatInfoEdit.get().isTitleSelected()) {
            builder.addFormDataPart("title", refCacheChatInfoEdit.get().getTitle());
        }
        if (refCacheChatInfoEdit.get().isAvatarSelected()) {
            // The alert is raised before the file is read into the request body.
            showAlert();
            // getAvatar is used as a local file path, and that file's name is sent as the part's
            // file name.
            File file = new File(refCacheChatInfoEdit.get().getAvatar());
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            builder.addFormDataPart("avatar", file.getName(), requestFile);
        }

        request = refApiChat.get().requestChatUpdate(refUrls.get().getChatUpdate(), builder.build());
        request.enqueue(requestCallback);
    }

    private void showAlert() {
        if (refCallback != null && refCallback.get() != null) {
            refCallback.get().showAlert();
        }
    }

    private void hideAlert() {
        if (refCallback != null && refCallback.get() != null) {
            refCallback.get().hideAlert();
        }
    }

    private class RequestCallback implements Callback<ResponseChat> {

        @Override
        public void onResponse(Call<ResponseChat> call, Response<ResponseChat> response) {
            // Hidden on every response, successful or not, before the body is checked.
            hideAlert();
            // Besides HTTP success, the success flag inside the body must also be true.
            if (!response.isSuccessful() || response.body() == null || !response.body().isSuccess()) {
                return;
            }
            // A successful response without a chat still reaches onSuccess; only the cache update
            // is skipped.
            updateChatListCache(response.body().getChat());
            if (refCallback != null && refCallback.get() != null) {
                refCallback.get().onSuccess();
            }
        }

        private void updateChatListCache(ChatInfo chat) {
            if (chat == null) {
                return;
            }
            refCacheChatList.get().editChat(chat);
        }

        @Override
        public void onFailure(Call<ResponseChat> call, Throwable t) {
            if (call.isCanceled()) {
                return;
            }
            // Any other failure only hides the alert; the listener gets no error callback.
            hideAlert();
        }
    }
}
