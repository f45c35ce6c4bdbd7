/*
 * Shows the page from the "url" extra in a WebView, with an up arrow in the toolbar. onCreate
 * styles the action bar, finds the WebView and progress bar, and gives the WebView and URL to a
 * WebBrowserViewModel with this activity as its callback. The callback methods below are how that
 * model reaches the screen, and Back walks the WebView history before leaving.
 */
package com.calvedex.baby_ru.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.calvedex.baby_ru.AbstractActivityNoMenu;
import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.view_model.WebBrowserViewModel;
import com.calvedex.baby_ru.view_model.callback.WebBrowserViewModelCallback;

/**
 * In-app browser for the link in the "url" extra. WebBrowserViewModel sets up the WebView; links
 * the device or the app handles itself close this screen.
 */
public class WebBrowserActivity extends AbstractActivityNoMenu implements WebBrowserViewModelCallback {

    private WebView mWebView;
    private ProgressBar mProgressBar;

    /**
     * The "url" key must stay in step with the getStringExtra call in onCreate.
     */
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, WebBrowserActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_browser);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(ru.babyk.android.R.color.menu_background)));
        mToolbar.setTitleTextColor(getResources().getColor(R.color.dark_text));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(ru.babyk.android.R.drawable.ic_arrow_back_black_24dp);

        // Both lookups work only after setContentView above, and the cast assumes the webView id
        // in the layout is a WebView.
        mWebView = (WebView) findViewById(R.id.webView);
        mProgressBar = (ProgressBar) findViewById(R.id.progressBar);
        new WebBrowserViewModel(this, mWebView, getIntent().getStringExtra("url"), false).setCallback(this);
    }

    @Override
    public void onBackPressed() {
        // Back steps through pages visited inside the WebView first, and closes the screen only
        // when there is no earlier page.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void finishView() {
        super.finishView();
    }

    @Override
    public void updateProgress(int progress) {
        mProgressBar.setProgress(progress);
        // Example: 40 shows the bar at 40, while 100 hides it with GONE, so it frees its space in
        // the layout.
        mProgressBar.setVisibility(progress < 100 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onHistoryUpdated() {
    }
}
