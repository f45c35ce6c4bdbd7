/*
 * Sends tracking-pixel requests through ApiHappymama and logs each one back with
 * requestPixelTrackingResult under the tag "user_adfoxlog". The advertising ID is looked up on a
 * background thread at construction and, once present, is appended as an "idfa" query parameter;
 * before then, or when it is unavailable, URLs go out unchanged. For each URL a report with code 0
 * is queued at once for the URL as given. RequestCallback queues a second report for the URL
 * actually sent, with the pixel call's HTTP code, or 999 on failure. Replies to the reports go to
 * RequestCheckCallback, which ignores them.
 */
package com.calvedex.baby_ru.server;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.calvedex.baby_ru.BuildConfig;
import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.api.ApiHappymama;
import com.calvedex.baby_ru.model.ResponseBase;
import com.calvedex.baby_ru.util.Utils;

import java.lang.ref.WeakReference;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PixelUrlTracker implements IPixelUrlTracker {
    private final ApiHappymama apiHappymama;
    /**
     * Held weakly so the tracker does not keep the context alive; getUserAgent reads it on every
     * call.
     */
    private final WeakReference<Context> refContext;
    private final Callback<ResponseBase> requestCheckCallback;
    private static final String GOOGLE_ADVERTISE_ID = "idfa";
    private String advertiseId;
    private String url;


    public PixelUrlTracker(Context context, ApiHappymama apiHappymama) {
        this.apiHappymama = apiHappymama;
        this.refContext = new WeakReference<>(context);
        requestCheckCallback = new RequestCheckCallback();
        // getAdvertisingIdInfo blocks, so it runs off the calling thread; trackUrl calls made
        // before it finishes send URLs without the ID.
        new Thread(() -> advertiseId = getAdvertisingId(context)).start();
    }

    @Override
    public void trackUrl(String urlToTrack) {
        if (Utils.isNullOrEmpty(urlToTrack)) {
            return;
        }

        // Each call overwrites url; each pixel request's result callback keeps its own copy.
        if (advertiseId != null && !advertiseId.isEmpty()) {
            Uri uri = Uri.parse(urlToTrack);
            Uri.Builder builder = uri.buildUpon();
            builder.appendQueryParameter(GOOGLE_ADVERTISE_ID, advertiseId);
            url = builder.build().toString();
        } else {
            url = urlToTrack;
        }

        String userAgent = getUserAgent();

        apiHappymama.requestPixelTracking(userAgent, url).enqueue(new RequestCallback(url));
        // This report uses the URL without the ID and is queued at once with code 0 and an empty
        // message, without waiting for the pixel call.
        apiHappymama.requestPixelTrackingResult(userAgent, "user_adfoxlog", urlToTrack, 0, "").enqueue(requestCheckCallback);
    }

    @Override
    public void trackUrls(List<String> urlToTrackList) {
        // Each entry is tracked on its own; null or empty entries are dropped by trackUrl.
        for(String url : urlToTrackList) {
            trackUrl(url);
        }
    }

    private String getUserAgent() {
        // Yields "<app name>/<version name>(<version code>) (Linux; U; Android <codename>(<SDK
        // level>))".
        return String.format("%s/%s(%s) (Linux; U; Android %s(%s))", refContext.get().getString(R.string.app_name), BuildConfig.VERSION_NAME, Integer.valueOf(BuildConfig.VERSION_CODE), Build.VERSION.CODENAME, Integer.valueOf(Build.VERSION.SDK_INT));
    }

    /**
     * Returns null when ad tracking is limited, the ID is null or empty, or the lookup throws
     * anything, so callers need only a null check.
     */
    private String getAdvertisingId(Context context) {
        String advertisingId = null;
        try {
            AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
            advertisingId = adInfo.getId();
            boolean limitTrackingStatus = adInfo.isLimitAdTrackingEnabled();
            if (limitTrackingStatus || advertisingId == null || advertisingId.isEmpty()) {
                advertisingId = null;
            }
        } catch (Throwable e) {
            advertisingId = null;
        }
        return advertisingId;
    }

    /**
     * Keeps the URL that was actually requested, since the url field may already hold a later one
     * when this callback runs.
     */
    private class RequestCallback implements Callback<ResponseBase> {
        private final String url;

        RequestCallback(String url) {
            this.url = url;
        }

        @Override
        public void onResponse(Call<ResponseBase> call, Response<ResponseBase> response) {
            apiHappymama.requestPixelTrackingResult(
                    getUserAgent(),
                    "user_adfoxlog",
                    url,
                    response.code(),
                    response.message()).enqueue(requestCheckCallback);
        }

        @Override
        public void onFailure(Call<ResponseBase> call, Throwable t) {
            // A failed pixel call is reported with code 999 and the throwable's message.
            apiHappymama.requestPixelTrackingResult(
                    getUserAgent(),
                    "user_adfoxlog",
                    url,
                    999,
                    t.getMessage()).enqueue(requestCheckCallback);
        }
    }

    /**
     * Both methods are empty, so the results of the report calls are discarded.
     */
    private class RequestCheckCallback implements Callback<ResponseBase> {
        @Override
        public void onResponse(Call<ResponseBase> call, Response<ResponseBase> response) {

        }

        @Override
        public void onFailure(Call<ResponseBase> call, Throwable t) {

        }
    }
}
