/*
 * Retrofit interface for the feed backend. Each method posts a form-encoded body to the same path,
 * and the action field, filled from ApiEnum, tells the server which operation to run. Every method
 * returns a Call that has not yet run, and the caller enqueues or cancels it. Feed and search both
 * parse into ResponseFeed, so their items and paging cursor are handled the same way.
 */
package org.alrirex.livebroadcast.controller.data.network;

import org.alrirex.livebroadcast.controller.data.network.response.ResponseBase;
import org.alrirex.livebroadcast.controller.data.network.response.ResponseFeed;
import org.alrirex.livebroadcast.controller.data.network.response.ResponseSearchPopular;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface IApiFeed {

    /**
     * Fetches one page of the feed. The repository passes null for type or status, and 0 for
     * city_id and mobile, when that filter is not applied.
     */
    @FormUrlEncoded
    @POST("/v298/")
    Call<ResponseFeed> feed(@Field("token") String token,
                            @Field("action") String action,
                            @Field("post_id") String postId,
                            @Field("type") String postType,
                            @Field("status") String status,
                            @Field("city_id") long cityId,
                            @Field("mobile") int mobileFilter);

    @FormUrlEncoded
    @POST("/v298/")
    Call<ResponseFeed> search(@Field("token") String token,
                              @Field("action") String action,
                              @Field("query") String query,
                              @Field("post_id") String postId);

    @FormUrlEncoded
    @POST("/v298/")
    Call<ResponseBase> requestStoryDisplay(@Field("token") String token,
                                            @Field("action") String action,
                                            @Field("story_id") Long storyId);

    @FormUrlEncoded
    @POST("/v298/")
    Call<ResponseSearchPopular> requestSearchPopular(@Field("token") String token,
                                                  @Field("action") String action);
}
