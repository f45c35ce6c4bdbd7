/*
 * Runs one HTTP request off the main thread and hands the response to a listener as a JSONObject.
 * The constructor fixes the request type and the optional Basic credentials. execute takes the URL
 * first and, for POST only, a JSON body second. doInBackground returns the raw response text, or
 * null when building or sending the request throws. onPostExecute then turns it into the first
 * object of a JSON array, or into {"result": false, "msg": ""} when the text is null or isn't such
 * an array.
 */
package com.calvedex.baby_ru.server;

import android.os.AsyncTask;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class RequestTask extends AsyncTask<String, String, String> {

    public enum RequestType {
        GET,
        POST,
        PUT,
        DELETE
    }

    /**
     * Called at most once per task, on the main thread, and only when a listener was given.
     */
    public interface ResultListener {
        public void result(JSONObject result);
    }


    public static final String RESULT_TAG = "result";
    public static final String CONTENT_TYPE = "content-type";
    public static final String CONTENT_TYPE_VALUE = "application/json";
    public static final String MSG_TAG = "msg";
    public static final String ENCODING = "UTF-8";
    /**
     * Milliseconds, applied to both connecting and socket reads, so each phase fails after about 3
     * s.
     */
    final int timeout = 3000;
    protected RequestType type;
    protected ResultListener listener;
    protected boolean basicAuth;
    /**
     * Raw credential text; it is Base64-encoded only when basicAuth is true.
     */
    protected String SERVER_BASIC_AUTH;

    public RequestTask(RequestType type, boolean basicAuth, ResultListener listener, String basicAuthString) {
        this.type = type;
        this.basicAuth = basicAuth;
        this.listener = listener;
        this.SERVER_BASIC_AUTH = basicAuthString;
    }

    @Override
    protected String doInBackground(String... params) {
        HttpClient httpclient = new DefaultHttpClient();
        HttpParams httpParameters = httpclient.getParams();
        HttpConnectionParams.setConnectionTimeout(httpParameters, timeout);
        HttpConnectionParams.setSoTimeout(httpParameters, timeout);
        try {
            String responseString = null;
            HttpUriRequest request = null;
            try {
                if (this.type == RequestType.GET) {
                    request = new HttpGet(params[0]);
                } else if (this.type == RequestType.POST) {
                    request = new HttpPost(params[0]);
                    // Only POST sends a body. PUT, DELETE and GET go out with just the URL and
                    // ignore extra params.
                    if (params.length > 1) {
                        StringEntity se = new StringEntity(params[1], ENCODING);
                        request.addHeader(CONTENT_TYPE, CONTENT_TYPE_VALUE);
                        ((HttpPost) request).setEntity(se);
                    }
                } else if (this.type == RequestType.PUT) {
                    request = new HttpPut(params[0]);
                } else if (this.type == RequestType.DELETE) {
                    request = new HttpDelete(params[0]);
                }
            } catch (Exception e) {
                e.getMessage();
                // responseString is still null here, so a request that can't be built reaches the
                // listener as the failure object.
                return responseString;
            }
            try {
                if (request != null) {
                    if (basicAuth) {
                        // NO_WRAP keeps line breaks out of the encoded text, which must sit on one
                        // header line.
                        String basicAuth = Base64.encodeToString(SERVER_BASIC_AUTH.getBytes(),
                                Base64.NO_WRAP);
                        request.addHeader("Authorization", "Basic " + basicAuth);
                    }
                    HttpResponse response = httpclient.execute(request);
                    response.getStatusLine();
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    // The whole body is buffered in memory and decoded as UTF-8, whatever charset
                    // the response declares.
                    response.getEntity().writeTo(out);
                    out.close();
                    responseString = out.toString(ENCODING);
                }
            } catch (Exception e) {
                e.getMessage();
                return responseString;
            }
            return responseString;
        } finally {
            // Runs on every return path, including the early returns, so each task shuts down its
            // own client's connections.
            httpclient.getConnectionManager().shutdown();
        }
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        ResultListener listener = this.listener;
        try {
            if (listener != null) {
                if (result == null) {
                    JSONObject jsonResult = new JSONObject();
                    jsonResult.put(RESULT_TAG, false);
                    jsonResult.put(MSG_TAG, "");
                    this.listener.result(jsonResult);
                } else {
                    // Expects a JSON array and passes on only its first element: [{"result":true}]
                    // gives {"result":true}, while a bare object or an empty array throws into the
                    // catch.
                    JSONTokener tokener = new JSONTokener(result);
                    JSONArray jsonArray = new JSONArray(tokener);
                    JSONObject jsonResult = jsonArray.getJSONObject(0);
                    this.listener.result(jsonResult);
                }
            }
        } catch (JSONException e) {
            // A parse failure produces the same object as a null response, so the listener can't
            // tell the two cases apart.
            try {
                JSONObject jsonResult = new JSONObject();
                jsonResult.put(RESULT_TAG, false);
                jsonResult.put(MSG_TAG, "");
                this.listener.result(jsonResult);
            } catch (JSONException ex) {
            }
        }
    }
}
