/*
 * Drives a WebView that shows a banner described by a string map. The map's url entry is loaded,
 * its goto_url entry is opened through the navigator on tap, and its isAudio flag decides whether
 * an audio toggle is shown. The host calls init on the WebView, registers a
 * PresenterWebViewBannerCallback, and then passes the map to setData. The callback is held weakly,
 * so UI updates are skipped once the host is gone. Audio state lives in isAudioEnabled, which
 * onClickAudio flips locally and which is re-read from the page after each load.
 */
package com.calvedex.baby_ru.view_model;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.analytics.StatTracker;
import com.calvedex.baby_ru.app.BabyApplication;
import com.calvedex.baby_ru.view.INavigator;

import java.lang.ref.WeakReference;
import java.util.Map;

import javax.inject.Inject;

public class PresenterWebViewBanner {
    /**
     * Script calls evaluated inside the banner page. enableAudio takes 1 to turn sound on and 0 to
     * turn it off, as onClickAudio formats it.
     */
    private static final String METHOD_AUDIO_ENABLED_CHANGE = "enableAudio(%d);";
    private static final String METHOD_IS_AUDIO_ENABLED = "isAudioEnable();";
    private static final String METHOD_PAUSE = "pause();";
    private static final String METHOD_RESUME = "resume();";
    private static final String FORMAT_JS_PRE_LOLLIPOP = "javascript:%s";

    /**
     * Keys looked up in the map passed to setData.
     */
    private static final String FIELD_CLICK = "goto_url";
    private static final String FIELD_CONTROL_AUDIO = "isAudio";
    private static final String FIELD_URL = "url";

    @Inject
    INavigator navigator;

    private Map<String, String> params;
    private boolean isAudioEnabled;
    private ValueCallback<String> callbackIsAudioEnabledJS;
    private WeakReference<PresenterWebViewBannerCallback> refCallback;
    /**
     * One-shot flag set by setNeedToRedirect. The next navigation the WebView attempts goes to the
     * navigator instead, and the flag is then cleared.
     */
    private boolean isNeedToRedirect;

    /**
     * Injection fills navigator. One JavaScript result callback is created here and reused for
     * every audio-state query.
     */
    public PresenterWebViewBanner() {
        BabyApplication.getComponent().inject(this);
        isAudioEnabled = false;
        callbackIsAudioEnabledJS = new CallbackIsAudioEnabledJS();
    }

    /**
     * Call this before loading content: JavaScript must be enabled for callJS and the audio query
     * to work. The client installed here triggers the audio check when a page finishes loading.
     */
    public void init(WebView webview) {
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        WebBrowserViewModel.setAutoplayEnabled(webview);
        webview.setWebViewClient(new WebViewBannerClient(webview));
        webview.setWebChromeClient(new WebChromeClient());
    }

    /**
     * The map is stored even with no callback registered, but loading and tracking happen only
     * when a live callback exists. A missing or empty url stops after the audio-control update.
     */
    public void setData(Map<String, String> data) {
        this.params = data;
        if (refCallback != null && refCallback.get() != null) {
            refCallback.get().updateControlAudio(isControlAudioEnabled(), isAudioEnabled);
            String url = getUrl();
            if (TextUtils.isEmpty(url))
                return;
            refCallback.get().loadUrl(url);
            trackRequest(url);
        }
    }

    private void trackRequest(String url) {
        StatTracker.trackEvent("",
                R.string.category_banner_webview,
                R.string.action_banner_webview_request,
                url);
    }

    /**
     * The script result is discarded; only checkAudioJS reads one.
     */
    private void callJS(WebView webview,String js) {
        webview.evaluateJavascript(js, null);
    }

    /**
     * The page is told to pause while the WebView is still active; only then is loading stopped
     * and the view paused.
     */
    public void onPause(WebView webview) {
        callJS(webview, METHOD_PAUSE);
        webview.stopLoading();
        webview.onPause();
    }

    public void onResume(WebView webview) {
        callJS(webview, METHOD_RESUME);
        webview.onResume();
    }

    private String getUrl() {
        if (params == null || !params.containsKey(FIELD_URL))
            return null;
        return params.get(FIELD_URL);
    }

    private String getClickUrl() {
        if (params == null || !params.containsKey(FIELD_CLICK))
            return null;
        return params.get(FIELD_CLICK);
    }

    /**
     * Only the exact string "1" turns audio control on. A null map or a missing key gives false.
     */
    private boolean isControlAudioEnabled() {
        if (params == null || !params.containsKey(FIELD_CONTROL_AUDIO))
            return false;
        return params.get(FIELD_CONTROL_AUDIO).equals("1");
    }

    /**
     * Example: with isAudioEnabled false, the page receives enableAudio(1); and the field becomes
     * true. The flag is flipped without waiting for the page's reply.
     */
    public void onClickAudio(WebView webview) {
        String format = String.format(METHOD_AUDIO_ENABLED_CHANGE, isAudioEnabled ? 0 : 1);
        callJS(webview, format);
        isAudioEnabled = !isAudioEnabled;
        if (refCallback != null && refCallback.get() != null)
            refCallback.get().updateControlAudio(isControlAudioEnabled(), isAudioEnabled);
    }

    /**
     * Returns false and does nothing when there is no goto_url, so the caller can handle the tap
     * another way. Otherwise the banner is paused before the link is opened and tracked.
     */
    public boolean onClickWebView(Context context, WebView webview) {
        String url = getClickUrl();
        if (TextUtils.isEmpty(url))
            return false;
        onPause(webview);
        navigator.openUrl(url);
        trackClick(url);
        return true;
    }

    private void trackClick(String url) {
        StatTracker.trackEvent("",
                R.string.category_banner_webview,
                R.string.action_banner_webview_click,
                url);
    }

    private void checkAudioJS(WebView webview) {
        webview.evaluateJavascript(METHOD_IS_AUDIO_ENABLED, callbackIsAudioEnabledJS);
    }

    public void setCallback(PresenterWebViewBannerCallback callback) {
        this.refCallback = new WeakReference<>(callback);
    }

    private class WebViewBannerClient extends WebViewClient {
        private final WeakReference<WebView> refWebview;

        WebViewBannerClient(WebView webview) {
            this.refWebview = new WeakReference<>(webview);
        }

        /**
         * Returning false lets the WebView load the URL itself. Returning true means the URL was
         * handed to the navigator.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (!isNeedToRedirect)
                return false;

            navigator.openUrl(url);
            isNeedToRedirect = false;
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (refWebview == null || refWebview.get() == null)
                return;

            // Uses the WebView captured at construction, held weakly, rather than the view
            // argument.
            PresenterWebViewBanner.this.onPageFinished(refWebview.get());
        }
    }


    /**
     * The page is asked for its audio state only when the banner enables audio control.
     */
    private void onPageFinished(WebView webview) {
        if (!isControlAudioEnabled())
            return;
        checkAudioJS(webview);
    }

    private class CallbackIsAudioEnabledJS implements ValueCallback<String> {

        @Override
        public void onReceiveValue(String value) {
            // evaluateJavascript delivers results as JSON text, so a boolean true arrives as the
            // string true. Any other result, such as null, counts as off.
            isAudioEnabled = value.equalsIgnoreCase("true");
            if (refCallback != null && refCallback.get() != null)
                refCallback.get().updateControlAudio(isControlAudioEnabled(), isAudioEnabled);
        }
    }

    public void setNeedToRedirect() {
        isNeedToRedirect = true;
    }
}
