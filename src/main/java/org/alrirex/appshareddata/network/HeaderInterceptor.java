/*
 * OkHttp interceptor that replaces the User-Agent of every outgoing request with the JVM's
 * http.agent value, with its Dalvik token swapped for the site name.
 */
package org.alrirex.appshareddata.network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {

    private String mUserAgent;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request().newBuilder()
                .removeHeader("User-Agent")
                .addHeader("User-Agent", getUserAgent()).build();
        return chain.proceed(request);
    }

    private String getUserAgent() {
        // The result is computed once and kept in the field; if the property is absent, nothing is
        // stored and null is returned on every call.
        if (mUserAgent == null) {
            mUserAgent = System.getProperty("http.agent");
            if (mUserAgent == null) {
                return null;
            } else {
                // The versioned pattern is tried first, so "Dalvik/2.1.0 (...)" becomes
                // "kidsportal.example (...)"; the second replace handles a token without a
                // three-part version.
                mUserAgent = mUserAgent.replaceFirst("Dalvik/\\d\\.\\d\\.\\d", "kidsportal.example");
                mUserAgent = mUserAgent.replaceFirst("Dalvik", "kidsportal.example");
            }
        }
        return mUserAgent;
    }
}
