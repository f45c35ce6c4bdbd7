/*
 * Declares the Retrofit endpoints the app calls on its main server, covering children, ads and
 * settings, cities, comments, communities and their posts, friends, notifications, bookmarks, the
 * journal, sharing and user search. Every POST method targets the same path and all but one are
 * form-encoded, so the server tells requests apart by the "action" value the caller passes rather
 * than by URL. Retrofit generates the implementation; each method only returns a Call, nothing is
 * sent until the caller executes or enqueues it, and a given Call runs once. One method posts a
 * caller-built raw body, and the pixel request is a GET to any URL with a chosen User-Agent.
 */
package com.calvedex.baby_ru.api;

import com.calvedex.baby_ru.controllers.data.network.response.ResponseAdsFullScreen;
import com.calvedex.baby_ru.controllers.data.network.response.ResponseCalendarPostList;
import com.calvedex.baby_ru.controllers.data.network.response.ResponseChild;
import com.calvedex.baby_ru.controllers.data.network.response.ResponseCommunityPostList;
import com.calvedex.baby_ru.controllers.data.network.response.ResponseFeedNotifications;
import com.calvedex.baby_ru.controllers.data.network.response.ResponseInterstitialAd;
import com.calvedex.baby_ru.model.ResponseBase;
import com.calvedex.baby_ru.model.ResponseMenuServices;
import com.calvedex.baby_ru.server.ResponseCommunityList;
import com.calvedex.baby_ru.server.ResponsePostListBookmark;
import com.calvedex.baby_ru.server.ResponsePostListJournal;

import java.util.ArrayList;

import okhttp3.RequestBody;

import org.alrirex.auth.controller.data.network.response.ResponseCity;
import org.alrirex.friendlist.controller.data.network.response.ResponseFriendList;
import org.alrirex.friendlist.controller.data.network.response.ResponseFriendsStatus;
import org.alrirex.libfriendsfind.data.network.response.ResponseFriendListMutual;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Because the path begins with a slash, Retrofit resolves it against the host of the base URL and
 * drops any path the base URL carries, so a base ending in /api/ still posts to /v298/ at the root
 * of that host.
 */
public interface ApiHappymama {

	/**
	 * Sends the given body unchanged with its own content type instead of form fields, so no
	 * action or token is added here; whatever the server needs must already be inside the body the
	 * caller builds.
	 */
	@POST("/v298/")
	Call<ResponseChild> addOrEditChild(@Body RequestBody body);

	/**
	 * The reply is parsed as ResponseAdsFullScreen, so the action passed must be one whose server
	 * reply has that shape; the same holds for every method here and its declared response type.
	 */
	@POST("/v298/")
	@FormUrlEncoded
	Call<ResponseAdsFullScreen> requestAppSettings(@Field("action") String action, @Field("token") String token);

	@POST("/v298/")
	@FormUrlEncoded
	Call<ResponseMenuServices> requestCampaigns(@Field("action") String action, @Field("token") String token);

	/**
	 * Needs no token. Retrofit leaves a form field out when its value is null, so a null locale or
	 * query is not sent at all rather than sent empty.
	 */
	@POST("/v298/")
	@FormUrlEncoded
	Call<ResponseCity> requestCity(@Field("action") String action, @Field("locale") String locale, @Field("query") String query);

	/**
	 * The three ids are primitives and so are always sent; a comment with no parent still has to
	 * be given some number for parent_id.
	 */
	@POST("/v298/")
	@FormUrlEncoded
	Call<ResponseBase> requestCommentAbuse(@Field("action") String action,
	                                       @Field("token") String token,
	                                       @Field("comment_id") long comment_id,
	                                       @Field("parent_id") long parent_id,
	                                       @Field("item_id") long item_id,
	                                       @Field("type") int type,
	                                       @Field("reason") String reason);

	@POST("/v298/")
	@FormUrlEncoded
	Call<ResponseBase> requestCommentDelete(@Field("action") String action,
	                                        @Field("token") String token,
	                                        @Field("comment_id") long comment_id,
	                                        @Field("parent_id") long parent_id,
	                                        @Field("item_id") long item_id);

	/**
	 * Token comes before action here, the reverse of most methods; both are Strings, so swapped
	 * arguments still compile. groupId is boxed: null drops group_id from the form, while 0 sends
	 * group_id=0.
	 */
	@POST("/v298/")
	@FormUrlEncoded
	Call<ResponseCommunityList> requestCommunityList(@Field("token") String token,
	                                                 @Field("action") String action,
	                                                 @Field("group_id") Integer groupId);

	/**
	 * No token is sent. category_id is boxed and left out when null, whereas last_id is primitive
	 * and always sent, for example last_id=0 when 0 is passed.
	 */
	@POST("/v298/")
	@FormUrlEncoded
	Call<ResponseCommunityPostList> requestCommunityPosts(@Field("action") String action,
	                                                      @Field("community_id") long community_id,
	                                                      @Field("category_id") Integer category_id,
	                                                      @Field("last_id") long last_id,
	                                                      @Field("order") String order,
	                                                      @Field("filter") String filter);

	/**
	 * The Java name communityId goes out under the form name community_id.
	 */
	@POST("/v298/")
	@FormUrlEncoded
	Call<ResponseCommunityPostList> requestCommunityPostsSearch(@Field("action") String action,
												                @Field("query") String query,
											                    @Field("type") String type,
	                                                            @Field("order") String order,
												                @Field("community_id") long communityId);

	@POST("/v298/")
	@FormUrlEncoded
	Call<ResponseFeedNotifications> requestFeedNotifications(@Field("action") String action, @Field("token") String token, @Field("filter") String filter, @Field("aid") String aid);

	@POST("/v298/")
	@FormUrlEncoded
	Call<ResponseBase> requestFriendAdd(@Field("token") String token,
	                                    @Field("action") String action,
	                                    @Field("friend_id") long friend_id);

	/**
	 * Friend add puts the token first and friend removal puts it last; check the declared order
	 * when calling either, since the compiler cannot catch swapped Strings.
	 */
	@POST("/v298/")
	@FormUrlEncoded
	Call<ResponseBase> requestFriendRemove(@Field("action") String action,
	                                       @Field("friend_id") long friend_id,
	                                       @Field("token") String token);

	/**
	 * online is an int flag sent as a number; a null name leaves the name field out entirely.
	 */
	@POST("/v298/")
	@FormUrlEncoded
	Call<ResponseFriendList> requestFriends(@Field("action") String action,
	                                        @Field("token") String token,
	                                        @Field("page") long page,
	                                        @Field("online") int online,
			                                @Field("name") String name);

	@POST("/v298/")
	@FormUrlEncoded
	Call<ResponseFriendsStatus> requestFriendsStatus(@Field("action") String action,
												     @Field("token") String token);

	@POST("/v298/")
	@FormUrlEncoded
	Call<ResponseInterstitialAd> requestInterstitialAd(@Field("action") String action, @Field("token") String token);

	@POST("/v298/")
	@FormUrlEncoded
	Call<ResponseBase> requestPasswordReset(@Field("action") String action, @Field("email") String email);

	/**
	 *
	 * @param userAgent HTTP header
	 * @param pixelUrl пиксель из баннера
	 */
	@GET
	Call<ResponseBase> requestPixelTracking(@Header("User-Agent") String userAgent, @Url String pixelUrl);

	/**
	 *
	 * @param userAgent HTTP header
	 * @param httpResponseCode код ответа HTTP
	 */
	@POST("/v298/")
	@FormUrlEncoded
	Call<ResponseBase> requestPixelTrackingResult(@Header("User-Agent") String userAgent,
													     @Field("action") String action,
													     @Field("banned_id") String bannedId,
													     @Field("http_code") int httpResponseCode,
													     @Field("http_text") String httpResponseTest
													    );
	/**
	 * The post is identified by post_id together with owner_id; unlike the comment report, no
	 * reason is sent.
	 */
	@POST("/v298/")
	@FormUrlEncoded
	Call<ResponseBase> requestPostAbuse(@Field("action") String action,
	                                    @Field("token") String token,
	                                    @Field("post_id") long post_id,
	                                    @Field("owner_id") long owner_id);

	@POST("/v298/")
	@FormUrlEncoded
	Call<ResponseBase> requestPostBlock(@Field("action") String action,
	                                    @Field("token") String token,
	                                    @Field("user_id") long user_id);

	/**
	 * last_id is boxed: null leaves it out of the form, which is not the same request as sending
	 * 0. user_id and group_id are always sent.
	 */
	@POST("/v298/")
	@FormUrlEncoded
	Call<ResponsePostListBookmark> requestPostBookmarks(@Field("token") String token,
	                                                    @Field("action") String action,
	                                                    @Field("user_id") long user_id,
	                                                    @Field("group_id") long group_id,
	                                                    @Field("last_id") Long last_id);

	@POST("/v298/")
	@FormUrlEncoded
	Call<ResponseCalendarPostList> requestPostList(@Field("action") String action,
	                                               @Field("token") String token,
	                                               @Field("area") String area,
	                                               @Field("block") String block,
	                                               @Field("last_id") long last_id);

	/**
	 * The argument named last_id reaches the server as post_id; null omits it.
	 */
	@POST("/v298/")
	@FormUrlEncoded
	Call<ResponsePostListJournal> requestPostListJournal(@Field("token") String token,
	                                                     @Field("action") String action,
	                                                     @Field("user_id") long user_id,
	                                                     @Field("status") String status,
	                                                     @Field("post_id") Long last_id);

	@POST("/v298/")
	@FormUrlEncoded
	Call<ResponseFriendList> requestPostShareFriendList(@Field("action") String action,
	                                                    @Field("token") String token,
	                                                    @Field("name") String name,
	                                                    @Field("page") long page);

	/**
	 * send_all and send_city are ints, so they go out as digits such as 1 or 0, unlike the
	 * booleans in requestUserSearch, which are sent as true or false.
	 */
	@POST("/v298/")
	@FormUrlEncoded
	Call<ResponseBase> requestPostShareFriendsAll(@Field("action") String action,
	                                              @Field("token") String token,
	                                              @Field("post_id") long postId,
	                                              @Field("owner_id") long ownerId,
	                                              @Field("send_all") int sendAll,
	                                              @Field("send_city") int sendCity);

	/**
	 * Each element of user_ids becomes its own user_ids[] pair, so a list of "5" and "9" sends
	 * user_ids[]=5&user_ids[]=9; an empty list sends no pair, and null elements are skipped.
	 */
	@POST("/v298/")
	@FormUrlEncoded
	Call<ResponseBase> requestShare(@Field("action") String action,
	                                @Field("token") String token,
	                                @Field("message") String message,
	                                @Field("user_ids[]") ArrayList<String> user_ids,
	                                @Field("post_id") long post_id,
	                                @Field("owner_id") long owner_id);

	/**
	 * The result type is written in full because a different ResponseFriendList is imported for
	 * requestFriends and requestPostShareFriendList. Java names differ from form names here: page
	 * goes as next_page and cityId as city, and the three booleans are always sent.
	 */
	@POST("/v298/")
	@FormUrlEncoded
	Call<org.alrirex.libfriendsfind.data.network.response.ResponseFriendList> requestUserSearch(@Field("token") String token,
	                                           @Field("action") String action,
	                                           @Field("next_page") long page,
	                                           @Field("city") String cityId,
	                                           @Field("user_age") String userAge,
	                                           @Field("planning") boolean isPlanning,
	                                           @Field("pregnant") boolean isPregnant,
	                                           @Field("mother") boolean isMother,
	                                           @Field("name") String userName);

	@POST("/v298/")
	@FormUrlEncoded
	Call<ResponseFriendListMutual> requestUsersFriendsMutual(@Field("token") String token,
	                                                         @Field("action") String action);

}
