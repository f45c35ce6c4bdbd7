package org.alrirex.appshareddata.network;

import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Interceptor for logging HTTP requests and responses.
 * <p>
 * Warning!!! This reads each response body into memory, so it can consume a lot of memory.
 * You should use it only while debugging.
 */
public class HttpLoggingInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();
        // Only the response is logged, prefixed by the request method and URL.
        Response response = chain.proceed(request);

        ResponseBody b = response.body();
        // With no body, nothing is logged and the response is rebuilt unchanged.
        if (b == null)
            return getEmptyResponse(response);

        // string() consumes the body, which can be read only once. The response is therefore
        // rebuilt below from this string.
        String responseBody = getBody(b);
        if (responseBody == null)
            throw new IOException("Failed to read response body");

        StringBuilder builder = new StringBuilder();
        builder.append(request.method()).append(" ").append(request.url()).append("\n");
        builder.append(responseBody);

        log(builder.toString());

        // Keeps the original content type, falling back to JSON UTF-8. A failed read has already
        // been thrown as an IOException above.
        return response.newBuilder().body
                (ResponseBody.create(
                        b.contentType() == null ? MediaType.parse("application/json; charset=UTF-8") : b.contentType(),
                        responseBody == null ? "" : responseBody
                )).build();
    }

    private Response getEmptyResponse(Response response) {
        return response.newBuilder().build();
    }

    private String getBody(ResponseBody b) {
        String responseBody;
        try {
            responseBody = b.string();
        } catch (IOException | IllegalStateException e) {
            // Read failures are not rethrown here; the caller reports null as an IOException.
            responseBody = null;
        }
        return responseBody;
    }

    private void log(String responseBody) {
        // Logcat cuts long entries, so the text is logged in 900-char chunks. For example, 2000
        // chars gives chunks of 900, 900 and 200.
        ArrayList<String> list = split(responseBody, 900);
        for (String text : list)
            Log.v("http", text);
    }

    private ArrayList<String> split(final String responseBody, int maxLen) {
        ArrayList<String> list = new ArrayList<>();
        // Empty input still yields one empty chunk, so one line is always logged.
        if (TextUtils.isEmpty(responseBody)) {
            list.add("");
            return list;
        }

        final int totalCount = responseBody.length();

        int skip = 0;
        while (skip < totalCount) {
            int count = Math.min(skip + maxLen, totalCount);
            list.add(responseBody.substring(skip, count));
            skip += maxLen;
        }

        return list;
    }

}
