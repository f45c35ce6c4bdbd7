/*
 * Static factories for OkHttp interceptors: a logger that records full headers and bodies, and a
 * new HeaderInterceptor per call, each with its own cached User-Agent.
 */
package org.alrirex.appshareddata.network;

import okhttp3.Interceptor;
import okhttp3.logging.HttpLoggingInterceptor;

public class InterceptorHelper {
    public static Interceptor getLoggingInterceptor() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.level(HttpLoggingInterceptor.Level.BODY);
        return logging;
    }

    public static Interceptor getHeaderInterceptor() {
        return new HeaderInterceptor();
    }
}
