/*
 * An abstract list row that shows a banner in a WebView. It hands loading, audio state and tap
 * handling to PresenterWebViewBanner, and the presenter calls back through CallbackPresenter to
 * load URLs and to show or update the audio toggle. Subclasses supply the request parameters,
 * which are read on every bind. The owner must forward onPause and onResume so the presenter can
 * pause and resume the WebView.
 */
package com.calvedex.baby_ru.adapters;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.view_model.PresenterWebViewBanner;
import com.calvedex.baby_ru.view_model.PresenterWebViewBannerCallback;

import java.util.Map;

import org.alrirex.appshareddata.view.adapter.ViewHolder;

public abstract class ViewHolderBannerWebViewBase extends ViewHolder implements View.OnTouchListener, View.OnClickListener {
    private static int LAYOUT_ID = R.layout.view_banner_webview;

    private WebView webView;
    private final CallbackPresenter callbackPresenter;
    private final PresenterWebViewBanner presenterWebViewBanner;
    /**
     * Field initializers run after the super constructor, so itemView is already set when this
     * lookup runs.
     */
    private ImageView ivAudio = (ImageView) itemView.findViewById(R.id.ivAudio);

    public ViewHolderBannerWebViewBase(ViewGroup viewGroup) {
        super(LayoutInflater.from(viewGroup.getContext()).inflate(LAYOUT_ID, viewGroup, false));
        ivAudio.setOnClickListener(this);
        webView = (WebView) itemView.findViewById(R.id.wvBanner);
        webView.setOnTouchListener(this);
        callbackPresenter = new CallbackPresenter();
        presenterWebViewBanner = new PresenterWebViewBanner();
        // The presenter is tied to the WebView once here, before any setData call.
        presenterWebViewBanner.init(webView);
    }

    @Override
    public void setData(int position) {
        // The callback is set before setData so the presenter can call loadUrl or
        // updateControlAudio while it loads.
        presenterWebViewBanner.setCallback(callbackPresenter);
        presenterWebViewBanner.setData(getParams());
    }

    protected void onPause() {
        presenterWebViewBanner.onPause(webView);
    }

    protected void onResume() {
        presenterWebViewBanner.onResume(webView);
    }


    @Override
    public void onClick(View view) {
        presenterWebViewBanner.onClickAudio(webView);
    }

    private class CallbackPresenter implements PresenterWebViewBannerCallback {
        @Override
        public void updateControlAudio(boolean visible, boolean volumeOn) {
            ivAudio.setVisibility(visible ? View.VISIBLE : View.GONE);
            // When the icon is hidden, the drawable update is skipped.
            if (!visible) return;
            ivAudio.setImageDrawable(itemView.getResources().getDrawable(volumeOn ? R.drawable.ic_volume_up_black_24dp : R.drawable.ic_volume_off_black_24dp));
        }

        @Override
        public void loadUrl(String url) {
            webView.loadUrl(url);
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Only the finger-up event counts as a click. If the presenter handles it, the touch is
        // consumed. Otherwise a redirect is marked and false is returned, so the WebView still
        // gets the event.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            if(presenterWebViewBanner.onClickWebView(itemView.getContext(), webView)) return true;
            presenterWebViewBanner.setNeedToRedirect();
        }
        return false;
    }

    public abstract Map<String, String> getParams();
}
