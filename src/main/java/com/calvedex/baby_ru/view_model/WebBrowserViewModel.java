/*
 * Configures a WebView for in-app browsing and reports its activity through a weakly held
 * WebBrowserViewModelCallback. The constructor injects dependencies, then fillView applies
 * settings, installs clients and loads the URL, which is rewritten to carry the app access token
 * when one exists. The WebViewClient offers each navigation first to DeepLinkHelper, then to a
 * device app via ACTION_VIEW, and closes the screen when either takes it; otherwise the WebView
 * loads it. The WebChromeClient relays load progress and asks the user before granting
 * geolocation.
 */
package com.calvedex.baby_ru.view_model;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.app.BabyApplication;
import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.util.IntentUtils;
import com.calvedex.baby_ru.util.UrlHelper;
import com.calvedex.baby_ru.view.utils.DeepLinkHelper;
import com.calvedex.baby_ru.view_model.callback.WebBrowserViewModelCallback;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class WebBrowserViewModel implements View.OnClickListener {

    /**
     * Weak so the view model never keeps its callback alive; it stays null until setCallback runs,
     * which is why every use checks both the reference and its referent.
     */
    private WeakReference<WebBrowserViewModelCallback> refCallback;
    private WeakReference<Context> refContext;

    @Inject DeepLinkHelper deepLinkHelper;

    public WebBrowserViewModel(Context context, WebView mWebView, String url, boolean autoplayEnabled) {
        // Injection comes first because fillView installs a client whose URL interception calls
        // deepLinkHelper.
        BabyApplication.getComponent().inject(this);

        refContext = new WeakReference<>(context);
        fillView(mWebView, url, autoplayEnabled);
    }

    private WebViewClient getWebViewClient(final WebView webView)
    {
        return new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
                // Returning true tells WebView not to load the URL itself; a URL taken by a deep
                // link or another app also closes this screen through onClick.
                boolean result = tryUrlHandleByDevice(webView.getContext(), url);
                if (result)
                    onClick(null);
                return result;
            }

            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                super.doUpdateVisitedHistory(view, url, isReload);
                if (refCallback != null && refCallback.get() != null)
                    refCallback.get().onHistoryUpdated();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                if (refCallback != null && refCallback.get() != null)
                    refCallback.get().setTitle(view.getTitle());
            }
        };
    }

    /**
     * Deep links win over external apps; an ACTION_VIEW intent is tried only when DeepLinkHelper
     * declines, and false leaves the URL to the WebView.
     */
    private boolean tryUrlHandleByDevice(final Context context, final String url) {
        if (deepLinkHelper.tryResolve(context, url)) return true;
        Intent intent = getIntentHandleByDevice(context, url);
        if (intent == null) {
            return false;
        } else {
            context.startActivity(intent);
            return true;
        }
    }

    public static Intent getIntentHandleByDevice(final Context context, final String url) {
        // Market URLs always go on to the intent check; other URLs that UrlHelper treats as web
        // URLs stay in the WebView, and everything else is offered to the device.
        if (!UrlHelper.isMarketUrl(url)) {
            if (UrlHelper.isWebUrl(url)) {
                return null;
            }
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!IntentUtils.isDeviceCanHandleIntent(context, intent)) {
            return null;
        } else {
            return intent;
        }
    }

    public void setCallback(WebBrowserViewModelCallback callback) {
        refCallback = new WeakReference<>(callback);
    }

    private void fillView(final WebView mWebView, String url, boolean isAutoplayEnabled) {
        // A collected context means no settings and no page load at all; the geolocation path
        // below also needs a live context.
        if (refContext.get() == null) {
            return;
        }
        // Initial scale 1 with overview mode and a wide viewport opens pages zoomed out to their
        // layout width; pinch zoom stays on while the on-screen zoom buttons are hidden.
        mWebView.setInitialScale(1);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setDisplayZoomControls(false);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setDatabaseEnabled(true);
        mWebView.getSettings().setMinimumFontSize(1);
        mWebView.getSettings().setMinimumLogicalFontSize(1);
        mWebView.getSettings().setGeolocationDatabasePath(refContext.get().getFilesDir().getPath());

        if (isAutoplayEnabled) setAutoplayEnabled(mWebView);

        mWebView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        mWebView.setScrollbarFadingEnabled(false);

        // The WebViewClient is installed only when there is a URL, so a null URL also skips
        // deep-link interception and title callbacks; the chrome client below is set either way.
        if (!(url == null)) {
            mWebView.setWebViewClient(getWebViewClient(mWebView));

            String uriWithToken = getUriWithToken(url);
            if (uriWithToken != null) {
                url = uriWithToken;
            }

            mWebView.loadUrl(url);
        }
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                if (refCallback != null && refCallback.get() != null)
                    refCallback.get().updateProgress(progress);
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
                super.onGeolocationPermissionsShowPrompt(origin, callback);
                Context context = refContext.get();
                if (context == null) {
                    // Deny when the context is gone, since no dialog can be shown but WebView
                    // still waits for an answer.
                    callback.invoke(origin, false, false);
                    return;
                }
                // Each way out of the dialog (OK, Cancel or dismissal) answers the callback once;
                // OK grants access with retain false, so the grant is not remembered.
                new AlertDialog.Builder(context)
                        .setTitle(R.string.spotting)
                        .setMessage(origin)
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                callback.invoke(origin, true, false);
                            }
                        })
                        .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                callback.invoke(origin, false, false);
                            }
                        })
                        .setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                callback.invoke(origin, false, false);
                            }
                        })
                        .show();
            }
        });
    }

    /**
     * Lets media start without a user tap and swaps in a fixed desktop browser user agent;
     * fillView calls it before loading, so the first request already uses it.
     */
    public static void setAutoplayEnabled(WebView webView) {
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        String newUA = "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_9_2) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/33.0.1750.117 Safari/537.36";
        webView.getSettings().setUserAgentString(newUA);
    }

    private String getUriWithToken(String url) {
        if (refContext == null || refContext.get() == null) return null;
        String token = Config.getAppAccessToken();
        if (TextUtils.isEmpty(token)) {
            return null;
        }
        String encodedUrl = Uri.encode(url);
        return String.format("%s?url=%s&token=%s", "https://www.portal.example/goto/withToken/", encodedUrl, token);
    }

    /**
     * Serves both as a click listener and as the close step after an external handoff, where it is
     * called with a null view that it ignores.
     */
    @Override
    public void onClick(View view) {
        if (refCallback != null && refCallback.get() != null) {
            refCallback.get().finishView();
        }
    }

}
