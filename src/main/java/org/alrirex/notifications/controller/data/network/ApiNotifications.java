/*
 * Retrofit interface with four form-encoded POST calls that all go to the same path, so the server
 * tells them apart only by the action field, filled from ApiActionEnum. Each call also sends the
 * session token. The event fetch returns ResponseNotifications, and the other three return the
 * plain ResponseBase envelope.
 */
package org.alrirex.notifications.controller.data.network;

import org.alrirex.notifications.controller.data.network.response.ResponseBase;
import org.alrirex.notifications.controller.data.network.response.ResponseNotifications;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiNotifications {
    @FormUrlEncoded
    @POST("/v298/")
    Call<ResponseNotifications> requestNotifications(@Field("action") String actionEvent,
                                                     @Field("token") String token,
                                                     @Field("last_id") long last_id);

    @FormUrlEncoded
    @POST("/v298/")
    Call<ResponseBase> requestNotificationMarkAsRead(@Field("action") String action,
                                                     @Field("token") String token,
                                                     @Field("event_id") String eventId);

    @FormUrlEncoded
    @POST("/v298/")
    Call<ResponseBase> requestNotificationsMarkAsReadAll(@Field("action") String action,
                                                     @Field("token") String token);

    /**
     * friend_id receives the user id of the selected item (see RepositoryFriendRequestBase); the
     * parameter name does not match the field.
     */
    @FormUrlEncoded
    @POST("/v298/")
    Call<ResponseBase> requestFriendRequestAnswer(@Field("action") String actionSendFriendRequestAnswer,
                                                  @Field("token") String token,
                                                  @Field("friend_id") int clue_id);
}
