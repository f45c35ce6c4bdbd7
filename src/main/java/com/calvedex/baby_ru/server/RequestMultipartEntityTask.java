/*
 * Builds a multipart POST body in a constructor from one named file or a list of files, plus
 * string parameters. doInBackground sends it to the first URI off the main thread and returns the
 * body text only for status 200. onPostExecute then parses that text as a JSON object. It calls
 * onSuccess when "error" is 0 or missing, and otherwise onError with the server's code and
 * message. An empty, failed or unparseable response becomes the generic code 999, and every error
 * path also goes to TrackUtils.
 */
package com.calvedex.baby_ru.server;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.calvedex.baby_ru.analytics.TrackUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * отправка файлов на сервер
 */
@Deprecated
public class RequestMultipartEntityTask extends AsyncTask<String, String, String> {

    /**
     * Charset used to decode the response bytes into the string handed to onPostExecute.
     */
    public static final String CHARSET_NAME = "UTF-8";
    private Context mContext;
    public MultipartEntity entityM;
    protected ResultListener listener;
    public Map<String, String> mParam;

    public RequestMultipartEntityTask(Context context, File photo, String name, Map<String, String> param,
                                      ResultListener listener) {
        mContext = context;
        this.listener = listener;
        this.mParam = param;

        entityM = new MultipartEntity();
        // The file part is added under the caller's name only when photo is non-null. param must
        // be non-null, since keySet is called on it without a check.
        if (photo != null) {
            FileBody fileBody = new FileBody(photo);
            entityM.addPart(name, fileBody);
        }

        for (String key : param.keySet()) {
            try {
                // Each value is sent as a text/plain UTF-8 part. If one part fails, it is printed
                // and skipped while the remaining parameters are still added.
                entityM.addPart(key, new StringBody(param.get(key), ContentType.TEXT_PLAIN.getMimeType(),
                        Charset.forName("utf-8")));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public RequestMultipartEntityTask(Context context, List<File> photos, Map<String, String> param,
                                      ResultListener listener) {
        mContext = context;
        this.listener = listener;
        this.mParam = param;

        entityM = new MultipartEntity();
        if (photos != null) {
            for (int i = 0; i < photos.size(); i++) {
                FileBody fileBody = new FileBody(photos.get(i));
                // Files are named by list position: three photos become parts file[0], file[1] and
                // file[2].
                entityM.addPart(String.format("file[%d]", i), fileBody);
            }
        }

        for (String key : param.keySet()) {
            try {
                entityM.addPart(key, new StringBody(param.get(key), ContentType.TEXT_PLAIN.getMimeType(),
                        Charset.forName("utf-8")));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected String doInBackground(String... uri) {
        HttpClient httpClient = new DefaultHttpClient();
        String responseString = null;

        try {
            // Only uri[0] is used, so execute must be given at least one URI.
            HttpPost httpPost = new HttpPost(uri[0]);

            httpPost.setEntity(entityM);

            HttpResponse response = httpClient.execute(httpPost);
            // Any status other than 200 leaves responseString null, and onPostExecute reports that
            // as error 999. The else branch closes the content stream to release the connection.
            if (response.getStatusLine().getStatusCode() == 200) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                response.getEntity().writeTo(out);
                out.close();
                responseString = out.toString(CHARSET_NAME);
            } else {
                response.getEntity().getContent().close();
            }
        } catch (IOException e) {
            // On IOException the null result also ends as error 999.
            Log.e("MULTY", e.getMessage());
        } finally {
            // Each run creates its own client, so its connection manager is shut down here whether
            // or not the request succeeded.
            httpClient.getConnectionManager().shutdown();
        }
        return responseString;
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        // Without a listener, the result is dropped.
        if (listener == null)
            return;

        if (TextUtils.isEmpty(s)) {
            notifyError(listener);
            return;
        }
        JSONObject jsonObject = getJson(s);
        if (jsonObject == null) {
            notifyError(listener);
            return;
        }

        // A missing "error" key counts as 0, so it is success. For example,
        // {"error":3,"message":"x"} leads to onError("x", 3).
        if (jsonObject.optInt("error", 0) == 0) {
            notifySuccess(listener, jsonObject);
        } else {
            int errorCode = jsonObject.optInt("error");
            String errorMessage1 = jsonObject.optString("message");
            listener.onError(errorMessage1, errorCode);
            TrackUtils.trackError(mContext, errorMessage1);
        }
    }

    private void notifySuccess(ResultListener listener, JSONObject jsonObject) {
        try {
            listener.onSuccess(jsonObject);
        } catch (JSONException e) {
            notifyError(listener);
        }
    }

    private JSONObject getJson(String s) {
        JSONTokener json = new JSONTokener(s);
        JSONObject jsonObject = null;

        try {
            // Returns null instead of throwing when the text is not a JSON object, such as an
            // array or malformed input.
            jsonObject = new JSONObject(json);
        } catch (JSONException e) {
        }
        return jsonObject;
    }

    private void notifyError(ResultListener listener) {
        // The message text comes from Errors for code 999.
        String errorMessage = Errors.getError(999, mContext);
        listener.onError(errorMessage, 999);
        TrackUtils.trackError(mContext, errorMessage);
    }

    public interface ResultListener {
        void onSuccess(JSONObject jsonObject) throws JSONException;

        /**
         * Every call in this class passes exactly one code in option.
         */
        void onError(String errorString, int... option);
    }
}
