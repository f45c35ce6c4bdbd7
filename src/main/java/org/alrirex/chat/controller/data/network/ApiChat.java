/*
 * Retrofit description of the chat HTTP API. Every method is a POST whose full target is passed
 * per call through @Url, so the base URL given to Retrofit only resolves relative values. Most
 * methods are form-encoded and send the auth token, an action string and ids as named fields.
 * Message send, group create and chat update instead take a body the caller builds completely.
 * Each method returns a Call, which does nothing until execute or enqueue is called on it.
 */
package org.alrirex.chat.controller.data.network;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.alrirex.chat.controller.data.network.callback.ResponseChatInteresting;
import org.alrirex.chat.controller.data.network.response.ResponseBase;
import org.alrirex.chat.controller.data.network.response.ResponseChat;
import org.alrirex.chat.controller.data.network.response.ResponseChatId;
import org.alrirex.chat.controller.data.network.response.ResponseChatList;
import org.alrirex.chat.controller.data.network.response.ResponseChatListInterestingAll;
import org.alrirex.chat.controller.data.network.response.ResponseChatUserAdd;
import org.alrirex.chat.controller.data.network.response.ResponseGroupInfo;
import org.alrirex.chat.controller.data.network.response.ResponseMessageSend;
import org.alrirex.chat.controller.data.network.response.ResponseMessages;
import org.alrirex.chat.controller.data.network.response.ResponseMessagesDialog;
import org.alrirex.chat.controller.data.network.response.ResponseUserList;
import org.alrirex.chat.controller.data.network.response.ResponseUserRemove;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ApiChat {

    /**
     * Fetches the chat list and needs only the token and the action.
     */
    @FormUrlEncoded
    @POST
    Call<ResponseChatList> requestChatList(
            @Url String url,
            @Field("token") String token,
            @Field("action") String action
    );

    /**
     * Loads the first page of a dialog, keyed by chat_id, as a ResponseMessagesDialog.
     */
    @FormUrlEncoded
    @POST
    Call<ResponseMessagesDialog> requestMessages(
            @Url String url,
            @Field("token") String token,
            @Field("action") String action,
            @Field("chat_id") long id
    );

    /**
     * Loads an older page of messages. last_message_id tells the server where the previous page
     * ended, so the caller keeps it from the prior result.
     */
    @FormUrlEncoded
    @POST
    Call<ResponseMessages> requestMessagesPagination(
            @Url String url,
            @Field("token") String token,
            @Field("action") String action,
            @Field("chat_id") long id,
            @Field("last_message_id") long lastMessageId
    );

    /**
     * Resolves the chat that belongs to a given user, sent as user_id, into a ResponseChatId.
     */
    @FormUrlEncoded
    @POST
    Call<ResponseChatId> requestChatId(
            @Url String url,
            @Field("token") String token,
            @Field("action") String action,
            @Field("user_id") long userId
    );

    /**
     * Paged user list filtered by name. last_id is the paging cursor, and name is sent as given,
     * so an empty string is still a field.
     */
    @FormUrlEncoded
    @POST
    Call<ResponseUserList> requestUserList(
            @Url String url,
            @Field("token") String token,
            @Field("action") String action,
            @Field("last_id") long lastId,
            @Field("name") String name
    );

    /**
     * Not form-encoded: the caller's RequestBody must already contain the token, the action and
     * the message content, because nothing is added here.
     */
    @POST
    Call<ResponseMessageSend> requestMessageSend(
            @Url String url,
            @Body RequestBody requestBody
    );

    /**
     * Removal, abuse report and mark-as-read share one shape, token plus action plus chat_id, and
     * differ only by the action string and the URL.
     */
    @FormUrlEncoded
    @POST
    Call<ResponseBase> requestChatRemove(
            @Url String url,
            @Field("token") String token,
            @Field("action") String action,
            @Field("chat_id") long id
    );

    @FormUrlEncoded
    @POST
    Call<ResponseBase> requestChatAbuse(
            @Url String url,
            @Field("token") String token,
            @Field("action") String action,
            @Field("chat_id") long id
    );

    /**
     * The id here is sent as msg_id, a message id, not a chat id.
     */
    @FormUrlEncoded
    @POST
    Call<ResponseBase> requestMessageRemove(
            @Url String url,
            @Field("token") String token,
            @Field("action") String action,
            @Field("msg_id") long id
    );

    @FormUrlEncoded
    @POST
    Call<ResponseBase> requestMarkChatAsRead(
            @Url String url,
            @Field("token") String token,
            @Field("action") String action,
            @Field("chat_id") long id
    );

    /**
     * Group creation uses a multipart body, so the caller packs every field, including any file
     * parts, into the MultipartBody.
     */
    @POST
    Call<ResponseChat> requestGroupChatCreate(
            @Url String url,
            @Body MultipartBody body
    );

    /**
     * Paged member list of a chat, with last_user_id as the cursor, returned as ResponseGroupInfo.
     */
    @FormUrlEncoded
    @POST
    Call<ResponseGroupInfo> requestChatUserList(
            @Url String url,
            @Field("token") String token,
            @Field("action") String action,
            @Field("chat_id") long id,
            @Field("last_user_id") long lastUserId
    );


    /**
     * Same fields as the member list, but the answer is a ResponseUserList of users offered for
     * adding to the group.
     */
    @FormUrlEncoded
    @POST
    Call<ResponseUserList> requestGroupAddUserList(
            @Url String url,
            @Field("token") String token,
            @Field("action") String action,
            @Field("chat_id") long id,
            @Field("last_user_id") long lastUserId
    );

    /**
     * Chat update sends a caller-built RequestBody and gets the updated chat back as ResponseChat.
     */
    @POST
    Call<ResponseChat> requestChatUpdate(
            @Url String url,
            @Body RequestBody body
    );

    /**
     * Remove and add take the same chat_id and user_id pair but return different response types.
     */
    @FormUrlEncoded
    @POST
    Call<ResponseUserRemove> requestChatUserRemove(
            @Url String url,
            @Field("token") String token,
            @Field("action") String action,
            @Field("chat_id") long id,
            @Field("user_id") long userId
    );

    @FormUrlEncoded
    @POST
    Call<ResponseChatUserAdd> requestChatUserAdd(
            @Url String url,
            @Field("token") String token,
            @Field("action") String action,
            @Field("chat_id") long id,
            @Field("user_id") long userId
    );

    /**
     * The parameter order differs from the other methods: chat id comes before action, so
     * positional callers must swap them here.
     */
    @FormUrlEncoded
    @POST
    Call<ResponseChat> requestChatJoin(
            @Url String url,
            @Field("token") String token,
            @Field("chat_id") long id,
            @Field("action") String action
    );

    /**
     * Writes a single group setting; the int goes out as the field notify.
     */
    @FormUrlEncoded
    @POST
    Call<ResponseBase> requestGroupInfoSettingsChangeNotifications(
            @Url String url,
            @Field("token") String token,
            @Field("action") String action,
            @Field("chat_id") long id,
            @Field("notify") int num
    );

    /**
     * Same as the notification setting, but the int is sent as the field invitations.
     */
    @FormUrlEncoded
    @POST
    Call<ResponseBase> requestGroupInfoSettingsChangeInvite(
            @Url String url,
            @Field("token") String token,
            @Field("action") String action,
            @Field("chat_id") long id,
            @Field("invitations") int num
    );

    /**
     * Action precedes token in this signature. The error text goes out in the field named type.
     */
    @FormUrlEncoded
    @POST
    Call<ResponseBase> requestSocketErrorTracking(
            @Url String url,
            @Field("action") String action,
            @Field("token") String token,
            @Field("type") String error
    );

    @FormUrlEncoded
    @POST
    Call<ResponseChatInteresting> requestChatInteresting(
            @Url String url,
            @Field("token") String token,
            @Field("action") String action
    );

    /**
     * Paged variant of the interesting-chats request, using an int page number instead of an id
     * cursor.
     */
    @FormUrlEncoded
    @POST
    Call<ResponseChatListInterestingAll> requestChatInterestingAll(
            @Url String url,
            @Field("token") String token,
            @Field("action") String action,
            @Field("page") int page
    );

    /**
     * Fetches one chat by chat_id and returns it as ResponseChat, the same type that create, join
     * and update return.
     */
    @FormUrlEncoded
    @POST
    Call<ResponseChat> requestChatInfo(
            @Url String url,
            @Field("token") String token,
            @Field("action") String action,
            @Field("chat_id") long id
    );
}
