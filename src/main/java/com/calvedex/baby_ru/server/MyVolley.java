package com.calvedex.baby_ru.server;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.calvedex.baby_ru.app.BabyApplication;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * The one Volley queue of the app, and the form encoding of the ServerMethods requests.
 */
public class MyVolley {

    private static RequestQueue mRequestQueue;

    /**
     * Made on first use, on the application context.
     */
    public static synchronized RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(BabyApplication.getInstance());
        }
        return mRequestQueue;
    }

    /**
     * The parameters as an application/x-www-form-urlencoded body ("a=1&b=2"); a null value is
     * left out.
     */
    public static String getUrlEncodedMap(Map<String, String> params, Context context) {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (param.getValue() == null)
                continue;
            if (body.length() > 0)
                body.append('&');
            body.append(encode(param.getKey())).append('=').append(encode(param.getValue()));
        }
        return body.toString();
    }

    /**
     * The url with the parameters as its query string, for the GET requests.
     */
    public static String getRequestURL(Map<String, String> params, String url) {
        String query = getUrlEncodedMap(params, null);
        return query.isEmpty() ? url : url + (url.contains("?") ? "&" : "?") + query;
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
