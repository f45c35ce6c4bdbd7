/*
 * Shows a Yandex Mobile Ads banner inside a list row, with a placeholder view covering the slot
 * until an ad arrives. Subclasses supply the ad unit id and the request parameters. setData reads
 * both, discards any banner left from an earlier binding, and starts a fresh load. A private
 * listener reports load success or failure through StatTracker, and it hides the placeholder only
 * on success.
 */
package com.calvedex.baby_ru.components.livebroadcast.delegates.yandexbanneradfox;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.analytics.StatTracker;
import com.calvedex.baby_ru.util.Utils;
import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;

import java.util.Map;

import org.alrirex.appshareddata.view.adapter.ViewHolder;

public abstract class ViewHolderAdfoxBase extends ViewHolder {

    private final View vBannerPlaceholder;
    private final ViewGroup vBannerContainer;

    public ViewHolderAdfoxBase(View view) {
        super(view);
        vBannerPlaceholder = view.findViewById(R.id.vBannerPlaceholder);
        vBannerContainer = view.findViewById(R.id.flBanner);
    }

    @Override
    public void setData(int position) {
        // This is reset on every bind, because a recycled row may still have the placeholder
        // hidden from an earlier successful load.
        vBannerPlaceholder.setVisibility(View.VISIBLE);

        AdRequest adRequest = new AdRequest.Builder()
                .setParameters(getParameters())
                .build();

        String adId = getAdId();
        // This runs before the empty-id check, so a row rebound with no id loses its old banner
        // and keeps only the placeholder.
        clearBanner();
        if (TextUtils.isEmpty(adId)) return;

        BannerAdView banner = new BannerAdView(itemView.getContext());
        banner.setAdSize(Utils.getAdSize(vBannerContainer));
        vBannerContainer.addView(banner);

        YandexBannerListener bannerListener = new YandexBannerListener();
        banner.setBannerAdEventListener(bannerListener);
        banner.setAdUnitId(adId);
        banner.loadAd(adRequest);
    }

    private void clearBanner() {
        for (int i = vBannerContainer.getChildCount() - 1; i >= 0; i--) {
            View child = vBannerContainer.getChildAt(i);
            // Each old banner is destroyed before removeAllViews detaches it, so it is torn down
            // and not just unparented.
            if (child instanceof BannerAdView) ((BannerAdView) child).destroy();
        }
        vBannerContainer.removeAllViews();
    }

    public abstract Map<String, String> getParameters();

    public abstract String getAdId();

    private class YandexBannerListener implements BannerAdEventListener {
        @Override
        public void onAdLoaded() {
            // getAdId() is read when the callback runs, so it reports whatever id the holder is
            // bound to at that moment.
            StatTracker.trackEventBanner(itemView.getContext(), R.string.category_adx_banner_300_250, R.string.action_download, getAdId());
            vBannerPlaceholder.setVisibility(View.GONE);
        }

        @Override
        public void onAdFailedToLoad(AdRequestError error) {
            // On failure the placeholder stays visible.
            StatTracker.trackEventBanner(itemView.getContext(), R.string.category_adx_banner_300_250, R.string.action_error, getAdId());
        }

        @Override
        public void onAdClicked() {

        }

        @Override
        public void onLeftApplication() {

        }

        @Override
        public void onReturnedToApplication() {

        }

        @Override
        public void onImpression(ImpressionData impressionData) {

        }
    }

}
