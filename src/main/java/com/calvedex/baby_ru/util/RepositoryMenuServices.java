package com.calvedex.baby_ru.util;

import com.calvedex.baby_ru.api.ApiHappymama;
import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.app.Preference;
import com.calvedex.baby_ru.model.ResponseMenuServices;
import com.calvedex.baby_ru.server.Urls;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the services of the menu (campaign_getservices) and keeps them in the preferences,
 * replacing the stored list. A failed request keeps the stored list.
 */
public class RepositoryMenuServices {

    private final ApiHappymama apiHappymama;

    public RepositoryMenuServices(ApiHappymama apiHappymama) {
        this.apiHappymama = apiHappymama;
    }

    public void request() {
        apiHappymama.requestCampaigns(Urls.CAMPAIGN_GET_SERVICES, Config.getAppAccessToken())
                .enqueue(new ListenerRequest());
    }

    private static class ListenerRequest implements Callback<ResponseMenuServices> {

        @Override
        public void onResponse(Call<ResponseMenuServices> call, Response<ResponseMenuServices> response) {
            if (response.isSuccessful() && response.body().isSuccess() && response.body().getData() != null)
                Preference.saveServicesListToPref(response.body().getData(), true);
        }

        @Override
        public void onFailure(Call<ResponseMenuServices> call, Throwable t) {
        }
    }
}
