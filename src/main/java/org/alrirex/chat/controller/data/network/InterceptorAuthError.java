/*
 * Inspects every HTTP response that passes through the OkHttp client. It reads the whole body as
 * text and tries to parse it as ResponseBase; if that works, it posts the error code and message
 * to the library callback on the given Handler. The callback, not this class, decides whether
 * those values mean an auth failure. The body is then re-wrapped so Retrofit can still read it.
 * All three collaborators are held weakly, so they must be kept alive elsewhere.
 */
package org.alrirex.chat.controller.data.network;

import android.os.Handler;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.lang.ref.WeakReference;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.alrirex.chat.IChatLibCallback;
import org.alrirex.chat.controller.data.network.response.ResponseBase;

public class InterceptorAuthError implements Interceptor {

    /**
     * Weak references keep this interceptor, which lives as long as the OkHttp client, from
     * holding the callback, parser or Handler alive.
     */
    private final WeakReference<IChatLibCallback> refLibCallback;
    private final WeakReference<Gson> refGson;
    private final WeakReference<Handler> refHandler;

    public InterceptorAuthError(Gson gson, IChatLibCallback refLibCallback, Handler refHandler) {

        this.refGson = new WeakReference<>(gson);
        this.refLibCallback = new WeakReference<>(refLibCallback);
        this.refHandler = new WeakReference<>(refHandler);
    }

    /**
     * Runs on the thread that executes the call. The request goes on unchanged and only the
     * response is examined.
     */
    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();
        Response response = chain.proceed(request);
        ResponseBody responseBody = response.body();

        // With no body there is nothing to parse, so the response is passed through rebuilt and
        // untouched.
        if (responseBody == null) return getEmptyResponse(response);

        // string() buffers the entire body in memory, so this holds the full payload as one
        // String.
        String responseBodyValue = getBody(responseBody);

        // A read failure is turned into an IOException, so the call fails just as a network error
        // would.
        if (responseBodyValue == null) throw new IOException("Response body could not be read");

        // The auth check comes before the rebuild but does not change what is returned.
        checkAuthError(responseBodyValue);

        // the original body is consumed by reading, so it is rebuilt from the read value
        return response.newBuilder().body(ResponseBody.create(responseBody.contentType(), responseBodyValue)).build();
    }

    /**
     * newBuilder().build() yields an equivalent response, so this simply returns the original
     * unchanged.
     */
    private Response getEmptyResponse(Response response) {

        Response.Builder responseBuilder = response.newBuilder();

        return responseBuilder.build();
    }

    /**
     * Returns null instead of propagating the IOException so that intercept can throw its own
     * message.
     */
    private String getBody(ResponseBody responseBody) {

        String responseBodyValue = null;

        try {
            responseBodyValue = responseBody.string();
        } catch (IOException e) {

            return null;
        }

        return responseBodyValue;
    }

    /**
     * Empty text, JSON that does not fit ResponseBase, and a null parse result all end the check
     * silently. Only a parsed object reaches the callback, and it does so whether or not it
     * carries an error code.
     */
    private void checkAuthError(String responseBodyValue) {

        if (TextUtils.isEmpty(responseBodyValue)) return;

        ResponseBase response;

        try {
            // Gson is told the target class, so any JSON object with unknown fields still parses
            // and just leaves missing fields at their defaults.
            response = refGson.get().fromJson(responseBodyValue, ResponseBase.class);
        } catch (JsonSyntaxException e) {

            return;
        }

        if (response == null) return;

        int errorCode = response.getErrorCode();
        String errorMessage = response.getMessage();

        notifyErrorAuthCheck(errorCode, errorMessage);
    }

    private void notifyErrorAuthCheck(int errorCode, String message) {

        // Posting moves the callback off the network thread onto the Handler's thread, typically
        // the one that owns the UI.
        refHandler.get().post(new RunnableAuthError(errorCode, message));
    }

    /**
     * Captures code and message at parse time so the posted task does not depend on the response
     * after intercept returns.
     */
    private class RunnableAuthError implements Runnable {

        private final int code;
        private final String message;

        RunnableAuthError(int code, String message) {

            this.code = code;
            this.message = message;
        }

        @Override
        public void run() {

            refLibCallback.get().checkErrorAuth(code, message);
        }
    }
}
