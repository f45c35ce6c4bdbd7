/*
 * Sends a Volley request with a string body and hands the server's JSON reply to a volleyCallbacks
 * pair, sorting outcomes by the reply's integer "error" field. parseNetworkResponse first turns
 * the raw bytes into a JSONObject. The success listener then calls onSuccess for error 0,
 * onSuccess for error 139 with a "data" key, and onError with the server's message otherwise.
 * Transport and parse failures reach the error listener, which reports the HTTP status or code
 * 999. Each onError call is paired with TrackUtils.trackError carrying the same message, and every
 * request sends the token, content type and a shared user agent as headers.
 */
package com.calvedex.baby_ru.server;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.analytics.TrackUtils;
import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.util.Utils;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class  MyVolleyJsonObjectRequest extends JsonRequest<JSONObject> {

    /**
     * A server error of 139 is treated as success only when the reply also has "data"; 139 without
     * "data" is handled as an ordinary error.
     */
    private static final int ACCESS_DENIED_SERVER_ERROR_CODE = 139;
    private static final int NOT_FRIENDS_FOR_INVITE_ERROR_CODE = 234;

    /**
     * Static, so every request in the process shares one user agent string, fetched on the first
     * getHeaders call.
     */
    private static String mUserAgent;
    MyVolleyJsonObjectRequest(final Context context, int method, String url, String requestBody, final volleyCallbacks callbacks) {
        super(method, url, requestBody,
                response -> {
                    try {
                        // getInt throws JSONException when "error" is missing or not a number, so
                        // a reply such as {"data":1} ends in the catch below as code 998.
                        if (response.getInt("error") == 0) {
                            callbacks.onSuccess(response);
                        } else {
                            int error = response.getInt("error");
                            // optString yields an empty string when the reply has no "message", so
                            // onError can receive "".
                            String message = response.optString("message");
                            if (error == ACCESS_DENIED_SERVER_ERROR_CODE && response.has("data")) {
                                accessDeniedCallback(response, callbacks);
                            } else {
                                callbacks.onError(message, error);
                                TrackUtils.trackError(context, message);
                            }
                        }
                    } catch (JSONException e) {
                        // onSuccess may throw JSONException, so an exception thrown inside the
                        // caller's success handler also lands here and is reported as error 998
                        // after onSuccess was entered.
                        e.printStackTrace();
                        String error = context.getString(R.string.error_998);
                        callbacks.onError(error, 998);
                        TrackUtils.trackError(context, error);
                    }
                },
                error -> {

                    if (error.networkResponse != null) {
                        // For a 404 the message reads "<text for 404>. <network_error text> 404",
                        // and 404 is also passed as the error number.
                        String message = Errors.getNetworkError(error.networkResponse.statusCode, context) + ". " + context.getString(R.string.network_error) + " " + error.networkResponse.statusCode;
                        callbacks.onError(message, error.networkResponse.statusCode);
                        TrackUtils.trackError(context, message);
                    } else {
                        // Without a network response code 999 is reported, with the error's
                        // message in brackets when there is one.
                        String errorAfter = Errors.getError(999, context);
                        if (error.getMessage() != null) {
                            errorAfter += " (" + error.getMessage() + ")";
                        }
                        callbacks.onError(errorAfter, 999);
                        TrackUtils.trackError(context, errorAfter);
                    }
                });
        // Timeout of 5000 ms with at most one retry; with a backoff multiplier of 1 Volley doubles
        // the timeout, so the retry waits up to 10000 ms.
        setRetryPolicy(new DefaultRetryPolicy(5000, 1, (float) 1));
    }

    private static boolean isOnline(Context context) {
        ConnectivityManager cm =  (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return (netInfo != null && netInfo.isConnectedOrConnecting());
    }

    /**
     * The access-denied reply goes to onSuccess, but unlike the main path a JSONException or
     * NullPointerException from the callback is only printed, so neither onError nor tracking
     * follows.
     */
    private static void accessDeniedCallback(JSONObject response, volleyCallbacks callbacks) {
        try {
            callbacks.onSuccess(response);
        } catch (JSONException| NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {         
            // InputStreamReader without a charset decodes the body with the platform default
            // charset.
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(response.data);             
            BufferedReader bf = new BufferedReader(new InputStreamReader(byteArrayInputStream));             
            
            JsonParser parser = new JsonParser();
            // An empty body parses to JsonNull and a top-level array to JsonArray; getAsJsonObject
            // then throws IllegalStateException, which becomes a ParseError below.
            JsonElement jsonElement = parser.parse(bf);
            // The Gson tree is written back to text and parsed again so that the listeners receive
            // an org.json JSONObject.
            String jsonSting = jsonElement.getAsJsonObject().toString();
            return Response.success(
                    new JSONObject(jsonSting),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (JSONException e) {
            // A ParseError built from a cause carries no network response, so the error listener
            // reports these failures as code 999 with the cause's message in brackets.
            return Response.error(new ParseError(e));
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            return Response.error(new ParseError(e));
        } catch(IllegalStateException e){
            e.printStackTrace();
            return Response.error(new ParseError(e));
        }
    }

	@Override
	public Map<String, String> getHeaders() {
		// A fresh map is built on each call, so a token changed in Config applies to the next
		// request.
		Map<String, String> params = new HashMap<String, String>();
		params.put("token",Config.getAppAccessToken());
        params.put("Content-Type", "application/x-www-form-urlencoded");
        params.put("User-Agent", getUserAgent());
		return params;
	}

    private String getUserAgent() {
        if (mUserAgent == null) {
            mUserAgent = Utils.getUserAgent();
        }
        return mUserAgent;
    }
    
    /**
     * onSuccess may throw JSONException, which the response listener turns into error 998.
     */
    public interface volleyCallbacks {
        void onSuccess(JSONObject response) throws JSONException;
        void onError(String resultString, int errorNumber);
    }
}
