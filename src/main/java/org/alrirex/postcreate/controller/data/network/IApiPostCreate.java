/*
 * Retrofit interface for the post endpoints. All four calls post to the same path, and the server
 * tells them apart by the action value taken from Urls.
 */
package org.alrirex.postcreate.controller.data.network;

import okhttp3.RequestBody;

import org.alrirex.postcreate.controller.data.network.response.ResponsePost;
import org.alrirex.postcreate.controller.data.network.response.ResponsePostBackgrounds;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface IApiPostCreate {

    /**
     * Loads one existing post by its id and owner.
     */
    @FormUrlEncoded
    @POST("/v298/")
    Call<ResponsePost> requestPost(
            @Field("action") String action,
            @Field("token") String token,
            @Field("post_id") long postId,
            @Field("owner_id") long ownerId);

    /**
     * Sends edited title and text for an existing post; the sourceId argument goes out as the
     * community field.
     */
    @FormUrlEncoded
    @POST("/v298/")
    Call<ResponsePost> requestPostEdit(
            @Field("action") String action,
            @Field("token") String token,
            @Field("post_id") long postId,
            @Field("title") String title,
            @Field("text") String text,
            @Field("community") String sourceId);

    @FormUrlEncoded
    @POST("/v298/")
    Call<ResponsePostBackgrounds> requestPostBackgrounds(
            @Field("action") String action,
            @Field("token") String token);

    /**
     * Takes a prebuilt multipart body, so action and token travel inside it instead of as separate
     * fields.
     */
    @POST("/v298/")
    Call<ResponsePost> requestPostCreate(@Body RequestBody request);
}
