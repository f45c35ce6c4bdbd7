/*
 * Builds Retrofit builders bound to UrlsBase.BASE_URL, with RxJava2 call adapters and a Gson
 * converter. Every overload funnels into the two-argument create, which fills in a default for any
 * null argument.
 */
package org.alrirex.appshareddata.network.factory;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;

import org.alrirex.appshareddata.network.UrlsBase;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitBuilderFactory {
    public static @NonNull
    Retrofit.Builder create() {
        return create(null, null);
    }

    public static @NonNull
    Retrofit.Builder create(@Nullable OkHttpClient client) {
        return create(client, null);
    }

    public static @NonNull
    Retrofit.Builder create(@Nullable Gson gson) {
        return create(null, gson);
    }

    public static @NonNull
    Retrofit.Builder create(@Nullable OkHttpClient client, @Nullable Gson gson) {
        // A null client yields a new client with the header interceptor and one-minute timeouts,
        // and a null Gson yields a default Gson; each call builds its own, so nothing is shared
        // between builders.
        OkHttpClient okClient = client != null ? client : OkHttpClientBuilderFactory.create().build();
        Gson gsonBuilt = gson != null ? gson : GsonBuilderFactory.create().create();

        // The base URL is read from UrlsBase, so a babyru.server system property set before
        // UrlsBase loads redirects every service built here.
        return new Retrofit.Builder()
                .baseUrl(UrlsBase.BASE_URL)
                .client(okClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gsonBuilt));
    }
}
