package org.alrirex.postshared.controller.data.network;

import org.alrirex.postshared.controller.data.network.response.ResponseBase;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Обобщенный Api для работы с действиями над постами
 */
public interface IApiPostShared {
    /**
     * Метод добавления лайка на пост
     * @return Возвращает запрос к серверу
     */
    @POST("/v298/")
    @FormUrlEncoded
    Call<ResponseBase> reactionAdd(
            @Field("token") String token,
            @Field("action") String action,
            @Field("post_id") long postId,
            @Field("owner_id") long ownerId,
            @Field("type") int reactionId
    );

    /**
     * Метод удаления лайка с поста
     * @return Возвращает запрос к серверу
     */
    @POST("/v298/")
    @FormUrlEncoded
    Call<ResponseBase> reactionRemove(
            @Field("token") String token,
            @Field("action") String action,
            @Field("post_id") long postId,
            @Field("owner_id") long ownerId
    );

    /**
     * Метод добавления поста в закладкри
     * @return Возвращает запрос к серверу
     */
    @POST("/v298/")
    @FormUrlEncoded
    Call<ResponseBase> bookmarkAdd(
            @Field("token") String token,
            @Field("action") String action,
            @Field("post_id") long postId,
            @Field("owner_id") long ownerId
    );
    /**
     * Метод удаления поста из закладок
     * @return Возвращает запрос к серверу
     */
    @POST("/v298/")
    @FormUrlEncoded
    Call<ResponseBase> bookmarkRemove(
            @Field("token") String token,
            @Field("action") String action,
            @Field("post_id") long postId,
            @Field("owner_id") long ownerId
    );
}
