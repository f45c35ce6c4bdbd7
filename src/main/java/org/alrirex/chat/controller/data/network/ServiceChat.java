/*
 * Builds the Retrofit ApiChat proxy once, in the constructor, on an OkHttp client that carries the
 * auth-error interceptor. The shared factories supply the base builders, and this class adds only
 * the interceptor, the base URL and the client. getApi always returns that same instance.
 */
package org.alrirex.chat.controller.data.network;

import okhttp3.OkHttpClient;

import org.alrirex.appshareddata.network.factory.OkHttpClientBuilderFactory;
import org.alrirex.appshareddata.network.factory.RetrofitBuilderFactory;

import retrofit2.Retrofit;

public class ServiceChat {

    private ApiChat api;

    public ServiceChat(String urlBase, InterceptorAuthError interceptorAuthError) {

        // Built eagerly, so a malformed base URL fails here and not on the first request.
        this.api = initializeApi(urlBase, interceptorAuthError);
    }

    private ApiChat initializeApi(String urlBase, InterceptorAuthError interceptorAuthError) {

        // The interceptor is added as an application interceptor, so it sees each final response
        // once, after redirects.
        OkHttpClient client = OkHttpClientBuilderFactory.create()
                .addInterceptor(interceptorAuthError)
                .build();

        // The client passed to the factory is set again through client(), so the Retrofit instance
        // is sure to use the one carrying the interceptor.
        Retrofit retrofit = RetrofitBuilderFactory.create(client)
                .baseUrl(urlBase)
                .client(client)
                .build();

        // The proxy turns each ApiChat method into an HTTP call on this client.
        return retrofit.create(ApiChat.class);
    }

    public ApiChat getApi() {

        return api;
    }
}
