/*
 * Shows a web page inside a full-screen plain dialog and reports the URLs the page navigates to.
 * The constructor inflates the layout, turns on JavaScript and installs the WebClient, and show
 * opens the dialog and then loads the URL. Each navigation handed to shouldOverrideUrlLoading is
 * sent to the weakly held listener's onRedirect.
 */
package org.alrirex.auth.view.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.ref.WeakReference;

import org.alrirex.auth.R;
import org.alrirex.auth.view.util.IHelperWebViewListener;

public class DialogWebView implements IDialog {
    private final Dialog dialog;
    private WebView webView;
    private final String url;
    private final WeakReference<IHelperWebViewListener> refListener;

    public DialogWebView(Context context, String url, IHelperWebViewListener listener) {
        refListener = new WeakReference<>(listener);
        this.url = url;
        View view = LayoutInflater.from(context).inflate(R.layout.view_dialog_webview, null);
        initView(view);
        dialog = new Dialog(context);
        dialog.setContentView(view);
        // The layout is applied after setContentView so the window fills the screen in both
        // directions.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    private void initView(View view) {
        webView = view.findViewById(R.id.wvDialog);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebClient());
    }

    @Override
    public void cancel() {
        dialog.cancel();
    }

    @Override
    public void show() {
        dialog.show();
        // Loading happens in show rather than in the constructor, so every call to show loads the
        // URL again.
        webView.loadUrl(url);
    }

    private class WebClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            notifyUrl(url);
            // The listener is only notified and cannot stop the load; the base class's result
            // decides, and by default it lets the WebView load the URL itself.
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    private void notifyUrl(String url) {
        if(refListener != null && refListener.get() != null) {
            refListener.get().onRedirect(url);
        }
    }
}
