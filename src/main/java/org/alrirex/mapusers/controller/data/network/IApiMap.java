package org.alrirex.mapusers.controller.data.network;

import org.alrirex.mapusers.controller.data.network.response.ResponseMapCampaigns;
import org.alrirex.mapusers.controller.data.network.response.ResponseMapUsers;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Интерфейс работы с сетью для карты.
 */
public interface IApiMap {

    /**
     * Выполнение запроса списка кампаний.
     *
     * @param authToken токен для авторизации на сервере.
     * @param action    тип запроса.
     * @return объект вызова.
     */
    @FormUrlEncoded
    @POST("/v298/")
    Call<ResponseMapCampaigns> requestMapCampaigns(@Field("token") String authToken,
                                                   @Field("action") String action);

    /**
     * Выполнение запроса списка пользователей в заданном радиусе.
     *
     * @param authToken токен для авторизации на сервере.
     * @param action    тип запроса.
     * @param radius    радиус до пользователей при запросе.
     * @return объект вызова.
     */
    @FormUrlEncoded
    @POST("/v298/")
    Call<ResponseMapUsers> requestUsersRadius(@Field("token") String authToken,
                                              @Field("action") String action,
                                              @Field("radius") int radius);
}
