/*
 * Volley POST request that sends a multipart form body built with MultipartEntityBuilder and
 * delivers a JSON object. The constructors fill the builder with an optional file part and the
 * non-empty text fields. getBody then builds and stores the entity, and getBodyContentType reads
 * the boundary-bearing type from that stored entity, so getBody must run first. A response
 * succeeds only when its JSON error field is zero or more.
 */
package com.calvedex.baby_ru.server;

import android.text.TextUtils;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import org.apache.http.HttpEntity;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.entity.mime.content.FileBody;
import org.json.JSONException;
import org.json.JSONObject;

public class MultipartRequest extends Request<JSONObject> {

    private final Map<String, String> mStringParts;
    private final Response.Listener<JSONObject> mListener;
    private final MultipartEntityBuilder entityBuilder = MultipartEntityBuilder.create();
    private HttpEntity httpEntity;
    @Nullable
    private final File mFilePart;
    private final String mFilePartName;

    public MultipartRequest(String url, @Nullable File file, String fileName, Map<String, String> mpString,
                            Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(Method.POST, url, errorListener);
        mListener = listener;
        mFilePart = file;
        mFilePartName = fileName;
        mStringParts = mpString;
        // Runs from this constructor, so in the list constructor the text fields come before the
        // file[i] parts.
        buildMultipartEntity();
    }

    /**
     * Several files, sent as the parts file[0], file[1], … in the list's order (the legacy comment
     * and post forms); a null or empty list sends no file.
     */
    public MultipartRequest(String url, @Nullable List<String> paths, Map<String, String> mpString,
                            Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        this(url, null, null, mpString, listener, errorListener);
        if (paths != null) {
            for (int i = 0; i < paths.size(); i++) {
                // Paths are not checked here, so a missing file only fails once getBody writes the
                // entity.
                entityBuilder.addPart("file[" + i + "]", new FileBody(new File(paths.get(i))));
            }
        }
    }

    private void buildMultipartEntity() {
        if (mFilePart != null) {
            entityBuilder.addPart(mFilePartName, new FileBody(mFilePart));
        }

        for (String key : mStringParts.keySet()) {
            String val = mStringParts.get(key);
            // mpString must not be null. Null or empty values are skipped, so a key mapped to an
            // empty string is not sent.
            if (val != null && !TextUtils.isEmpty(val)) {
                entityBuilder.addTextBody(key, val, ContentType.create("text/plain", "UTF-8"));
            }
        }
    }

    @Override
    public byte[] getBody() {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();

        try {
            // Rebuilt from the builder on every call, replacing the stored entity.
            httpEntity = entityBuilder.build();
            // write all the data to a byte array:
            httpEntity.writeTo(bos);
        } catch (IOException e) {
            // On failure the error is logged and the request fails instead of sending a partial body.
            VolleyLog.e("IOException writing to ByteArrayOutputStream");
            throw new RuntimeException(e);
        }

        return bos.toByteArray();
    }

    @Override
    public String getBodyContentType() {
        // Throws NullPointerException if called before getBody, since httpEntity is assigned only
        // there.
        return httpEntity.getContentType().getValue();
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        // Decodes with the platform default charset, not one taken from the response headers.
        String data = new String(response.data);

        if (TextUtils.isEmpty(data)) {
            return Response.error(new ParseError(new IllegalArgumentException("Empty response")));
        }

        try {
            JSONObject json = new JSONObject(data);
            // A missing error field defaults to -1 and counts as failure: {"error":0} succeeds,
            // while {"message":"x"} fails with the text x.
            if (json.optInt("error", -1) >= 0) {
                return Response.success(json, getCacheEntry());
            } else {
                String error = json.optString("message", "");
                if (error.isEmpty()) {
                    return Response.error(new VolleyError("Что-то пошло не так, повторите попытку позже"));
                } else {
                    return Response.error(new VolleyError(error));
                }
            }
        } catch (JSONException error) {
            // A body that is not a JSON object, such as plain text, becomes a ParseError.
            return Response.error(new ParseError(error));
        }
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        // Receives only successes from parseNetworkResponse. Errors go to the error listener given
        // to the base constructor.
        mListener.onResponse(response);
    }
}
