/*
 * Produces OkHttp client builders with one-minute connect and read timeouts, so callers can keep
 * adding settings before build().
 */
package org.alrirex.appshareddata.network.factory;

import androidx.annotation.NonNull;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.alrirex.appshareddata.network.InterceptorHelper;

public class OkHttpClientBuilderFactory {

    public static @NonNull
    OkHttpClient.Builder create() {
        return new OkHttpClient.Builder()
                .connectTimeout(1, TimeUnit.MINUTES)
                .readTimeout(1, TimeUnit.MINUTES)
                .addInterceptor(InterceptorHelper.getHeaderInterceptor());

    }

    /**
     * Uses the same timeouts without the HeaderInterceptor, so requests keep OkHttp's own
     * User-Agent.
     */
    public static @NonNull
    OkHttpClient.Builder createWitoutInterceptor() {
        return new OkHttpClient.Builder()
                .connectTimeout(1, TimeUnit.MINUTES)
                .readTimeout(1, TimeUnit.MINUTES);

    }

}
