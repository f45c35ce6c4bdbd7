/*
 * Creates a group chat on the server from the friends selected in the friend-list cache, an
 * entered title and an optional photo path. createGroup checks the title and the selection,
 * reports the member count to analytics, shows an alert when a photo is attached, and posts a
 * multipart form. When the response holds a chat, the inner callback selects it, adds it to the
 * chat list, clears the photo path and tells the listener. A newer createGroup cancels the request
 * still in flight.
 */
package org.alrirex.chat.controller.data.repository;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.alrirex.chat.ChatLib;
import org.alrirex.chat.controller.data.memorycache.CacheToken;
import org.alrirex.chat.controller.data.memorycache.ICacheChatList;
import org.alrirex.chat.controller.data.memorycache.ICacheChatSelected;
import org.alrirex.chat.controller.data.memorycache.ICacheFriendList;
import org.alrirex.chat.controller.data.network.ApiActionEnum;
import org.alrirex.chat.controller.data.network.ApiChat;
import org.alrirex.chat.controller.data.network.IUrls;
import org.alrirex.chat.controller.data.network.response.ResponseChat;
import org.alrirex.chat.controller.data.repository.callback.RepositoryGroupCreateCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RepositoryGroupCreate implements IRepositoryGroupCreate {

    private Call<ResponseChat> request;
    /**
     * Local file path set by setGroupPhoto; null or empty means no avatar. It is cleared after a
     * successful create, so the next group starts without a photo.
     */
    private String photoPath;
    private String title;
    private WeakReference<RepositoryGroupCreateCallback> refCallback;
    private final RequestCallback requestCallback;
    private final WeakReference<ApiChat> refApiChat;
    private final WeakReference<CacheToken> refCacheToken;
    private final WeakReference<IUrls> refUrls;
    private final WeakReference<ICacheFriendList> refCacheFriendList;
    private final WeakReference<ICacheChatSelected> refCacheChatSelected;
    private final WeakReference<ICacheChatList> refCacheChatList;

    public RepositoryGroupCreate(ApiChat apiChat,
                                 IUrls urls,
                                 CacheToken token,
                                 ICacheFriendList cacheFriendList,
                                 ICacheChatSelected cacheChatSelected,
                                 ICacheChatList cacheChatList) {
        refApiChat = new WeakReference<>(apiChat);
        refCacheToken = new WeakReference<>(token);
        refUrls = new WeakReference<>(urls);
        refCacheFriendList = new WeakReference<>(cacheFriendList);
        refCacheChatSelected = new WeakReference<>(cacheChatSelected);
        refCacheChatList = new WeakReference<>(cacheChatList);
        requestCallback = new RequestCallback();
        resetCache();
    }

    @Override
    public void setCallback(RepositoryGroupCreateCallback callback) {
        refCallback = new WeakReference<>(callback);
    }

    @Override
    public void createGroup(String title) {
        // Titles of only whitespace are rejected, and title must not be null because trim is
        // called on it; the untrimmed title is what gets sent.
        if (TextUtils.isEmpty(title.trim())) {
            return;
        }
        ArrayList<Long> users = refCacheFriendList.get().getUserListSelected();
        // With no members selected, no request is sent and no analytics event is reported.
        if (users == null || users.size() == 0) {
            return;
        }
        // Reported before the request is sent, so it counts attempts, not created groups.
        ChatLib.getInstance().notifyAnalyticsGroupChatCreate(users.size());
        // The alert is shown only for photo uploads, but onResponse and onFailure hide it whether
        // or not it was shown.
        if (refCallback != null && refCallback.get() != null && isGroupPhotoExist()) {
            refCallback.get().showAlertGroupCreate();
        }
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("token", refCacheToken.get().getToken());
        builder.addFormDataPart("action", ApiActionEnum.GROUP_CHAT_ADD.getAction());
        builder.addFormDataPart("title", title);
        // Member ids go as one JSON array in a single form field, for example [12,34].
        builder.addFormDataPart("user_ids", new Gson().toJson(users));
        if (isGroupPhotoExist()) {
            File file = new File(photoPath);
            RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            builder.addFormDataPart("avatar", file.getName(), fileBody);
        }
        // Cancelled after the new body is built; the cancelled call ends in onFailure, which
        // returns without hiding the alert, so the newer request keeps it.
        if (request != null) {
            request.cancel();
        }
        request = refApiChat.get().requestGroupChatCreate(refUrls.get().getGroupChatCreate(), builder.build());
        request.enqueue(requestCallback);
    }

    private boolean isGroupPhotoExist() {
        return !TextUtils.isEmpty(photoPath);
    }

    /**
     * Clears the title and photo path; called once from the constructor.
     */
    private void resetCache() {
        title = null;
        photoPath = null;
    }

    @Override
    public void setGroupPhoto(String photoPath) {
        this.photoPath = photoPath;
    }

    private class RequestCallback implements Callback<ResponseChat> {

        @Override
        public void onResponse(Call<ResponseChat> call, Response<ResponseChat> response) {
            hideAlert();
            // A response without a chat hides the alert and changes nothing else, and the listener
            // is not told.
            if (!response.isSuccessful()
                    || response.body() == null
                    || response.body().getChat() == null) {
                return;
            }
            // The new chat becomes the selected one before it is added to the list.
            refCacheChatSelected.get().setChatSelected(response.body().getChat().getId());
            refCacheChatList.get().addChat(response.body().getChat());
            photoPath = null;
            if (refCallback != null && refCallback.get() != null) {
                refCallback.get().onGroupCreated();
            }

        }

        @Override
        public void onFailure(Call<ResponseChat> call, Throwable t) {
            if (call.isCanceled()) {
                return;
            }
            hideAlert();
        }

        private void hideAlert() {
            if (refCallback != null && refCallback.get() != null) {
                refCallback.get().hideAlertGroupCreate();
            }
        }
    }
}
