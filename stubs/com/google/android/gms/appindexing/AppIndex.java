// Stand-in for com.google.android.gms.appindexing.AppIndex (play-services-appindexing, not served):
// the API key to add to a GoogleApiClient and the start/end calls, which index nothing here.
package com.google.android.gms.appindexing;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

public final class AppIndex {
    public static final Api<Api.ApiOptions.NoOptions> API =
            new Api<>("AppIndex.API", new Api.AbstractClientBuilder<Api.Client, Api.ApiOptions.NoOptions>() {
            }, new Api.ClientKey<>());

    public static final AppIndexApi AppIndexApi = new AppIndexApi();

    public static final class AppIndexApi {
        public void start(GoogleApiClient client, Action action) {
        }

        public void end(GoogleApiClient client, Action action) {
        }
    }
}
