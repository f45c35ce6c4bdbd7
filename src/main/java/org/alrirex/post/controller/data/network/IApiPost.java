/*
 * Retrofit description of the post, comment and reaction endpoints. All of them post to the same
 * "/v298/" path and tell operations apart by the action string that callers take from ApiEnum.
 * Adding a comment sends a multipart body; every other call is form-url-encoded, one named field
 * per parameter. Each method only builds a Call: nothing goes over the network until a repository
 * enqueues it, and the repositories read ResponseBase.isSuccess() from the parsed body to decide
 * the outcome.
 */
package org.alrirex.post.controller.data.network;

import okhttp3.MultipartBody;

import org.alrirex.post.controller.data.network.response.ResponseBase;
import org.alrirex.post.controller.data.network.response.ResponseCommentAnswers;
import org.alrirex.post.controller.data.network.response.ResponsePost;
import org.alrirex.post.controller.data.network.response.ResponsePostComment;
import org.alrirex.post.controller.data.network.response.ResponsePostComments;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface IApiPost {

    /**
     * The action, token and content must already be parts of the multipart body, since no separate
     * fields are declared here.
     */
    @POST("/v298/")
    Call<ResponsePostComment> requestCommentAdd(@Body MultipartBody body);

    /**
     * parent_id is a String; RepositoryPostCommentsAnswer fills it with either the comment id or
     * the category id.
     */
    @FormUrlEncoded
    @POST("/v298/")
    Call<ResponseCommentAnswers> requestCommentAnswers(@Field("token") String token,
                                                              @Field("action") String action,
                                                              @Field("item_id") long itemId,
                                                              @Field("parent_id") String commentId);

    /**
     * Parameter order differs from the like calls, with action before token, but the field names
     * decide the form keys, so callers must match this signature rather than the others.
     */
    @FormUrlEncoded
    @POST("/v298/")
    Call<ResponseBase> requestCommentEdit(@Field("action") String action,
                                                   @Field("token") String token,
                                                   @Field("comment_id") long commentId,
                                                   @Field("parent_id") long categoryId,
                                                   @Field("item_id") long postId,
                                                   @Field("comment_content") String text);

    /**
     * The categoryId parameter is sent as parent_id and postId as item_id; type is passed through
     * unchanged from RepositoryCommentReaction.requestAdd.
     */
    @FormUrlEncoded
    @POST("/v298/")
    Call<ResponseBase> requestCommentLike(@Field("token") String token,
                                                              @Field("action") String action,
                                                              @Field("comment_id") long commentId,
                                                              @Field("parent_id") long categoryId,
                                                              @Field("item_id") long postId,
                                                              @Field("type") int type);

    @FormUrlEncoded
    @POST("/v298/")
    Call<ResponseBase> requestCommentUnlike(@Field("token") String token,
                                                                @Field("action") String action,
                                                                @Field("comment_id") long commentId,
                                                                @Field("parent_id") long categoryId,
                                                                @Field("item_id") long postId);

    /**
     * post_id and owner_id are declared as strings here, so RepositoryPost converts its long ids
     * with String.valueOf before calling.
     */
    @FormUrlEncoded
    @POST("/v298/")
    Call<ResponsePost> requestPost(@Field("token") String token,
                                     @Field("action") String action,
                                     @Field("post_id") String postId,
                                     @Field("owner_id") String userId);

    /**
     * last_id is the paging cursor: RepositoryPostComments passes
     * cachePostComments.getLastComment(), and direction is the "old" or "new" value it derives
     * from the saved sort order.
     */
    @FormUrlEncoded
    @POST("/v298/")
    Call<ResponsePostComments> requestPostComments(@Field("token") String tokenValue,
                                                   @Field("action") String actionValue,
                                                   @Field("direction") String directionValue,
                                                   @Field("post_id") long postId,
                                                   @Field("owner_id") long ownerId,
                                                   @Field("last_id") long lastCommentId);

    @FormUrlEncoded
    @POST("/v298/")
    Call<ResponseBase> requestPostDelete(@Field("token") String token,
                                                @Field("action") String action,
                                                @Field("post_id") long postId,
                                                @Field("owner_id") long userId);

}
