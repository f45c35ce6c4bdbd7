/*
 * Retrofit service for the backend calls of the auth flow. Six of its eight methods post to the
 * single "/v298/" path and choose the operation by an "action" value, which the repositories take
 * from ApiUrl. Form-encoded methods send every argument as a form field, while profileUpdate and
 * register send the action as a query parameter with a prebuilt RequestBody as the body. The two
 * MailRu methods use the URL passed in place of a fixed path. Each method returns an unstarted
 * Call that the caller enqueues or cancels.
 */
package org.alrirex.auth.controller.data.network;

import okhttp3.RequestBody;

import org.alrirex.auth.controller.data.network.response.ResponseBase;
import org.alrirex.auth.controller.data.network.response.ResponseCity;
import org.alrirex.auth.controller.data.network.response.ResponseLogin;
import org.alrirex.auth.controller.data.network.response.ResponseLoginSocial;
import org.alrirex.auth.controller.data.network.response.ResponseMailRuToken;
import org.alrirex.auth.controller.data.network.response.ResponseMailRuUserInfo;
import org.alrirex.auth.controller.data.network.response.ResponseUser;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface IApiAuth {

    @POST("/v298/")
    Call<ResponseUser> profileUpdate(@Query("action") String action, @Body RequestBody body);

    @FormUrlEncoded
    @POST("/v298/")
    Call<ResponseCity> requestCity(@Field("action") String action, @Field("locale") String locale, @Field("query") String query);

    @FormUrlEncoded
    @POST("/v298/")
    Call<ResponseLogin> login(@Field("action") String action, @Field("email") String email, @Field("password") String password, @Field("device_id") String deviceId);

    /**
     * site goes out as an integer form field; RepositorySocialLogin keeps the same value for
     * caching and analytics.
     */
    @FormUrlEncoded
    @POST("/v298/")
    Call<ResponseLoginSocial> loginSocial(@Field("action") String action, @Field("uid") String uid, @Field("name") String name, @Field("email") String email, @Field("token") String token, @Field("site") int site, @Field("device_id") String deviceId);

    @FormUrlEncoded
    @POST("/v298/")
    Call<ResponseBase> passwordReset(@Field("action") String action, @Field("email") String email);

    /**
     * Sends the OAuth 2.0 authorization-code exchange fields as a form to whatever endpoint url
     * names.
     */
    @FormUrlEncoded
    @POST
    Call<ResponseMailRuToken> requestMailRuToken(@Url String url, @Field("code") String code, @Field("client_id") String clientId, @Field("client_secret") String clientSecret, @Field("grant_type") String grantType, @Field("redirect_uri") String redirectUri);

    /**
     * The access token is sent in the query string, so it becomes part of the request URL.
     */
    @GET
    Call<ResponseMailRuUserInfo> requestMailRuUserInfo(@Url String url, @Query("access_token") String accessToken);

    @POST("/v298/")
    Call<ResponseLogin> register(@Query("action") String action, @Body RequestBody body);

}
