/*
 * An abstract list view holder that fills one item with a Yandex native ad and shows a placeholder
 * until the ad arrives. The first setData creates a loader and sends a single request. Images are
 * not fetched automatically, so updateImages asks for them once an ad is held. When onAdLoaded
 * runs, it stores the ad, listens for its images and binds it to the views that subclasses supply.
 * It then removes the holder's own click listener. Each request, error and loaded ad is also
 * reported as a banner analytics event under the subclass's ad id.
 */
package com.calvedex.baby_ru.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.analytics.StatTracker;
import com.calvedex.baby_ru.app.BabyApplication;
import com.calvedex.baby_ru.model.PostPlaceholder;
import com.calvedex.baby_ru.util.Log;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.nativeads.NativeAd;
import com.yandex.mobile.ads.nativeads.NativeAdException;
import com.yandex.mobile.ads.nativeads.NativeAdImageLoadingListener;
import com.yandex.mobile.ads.nativeads.NativeAdLoadListener;
import com.yandex.mobile.ads.nativeads.NativeAdLoader;
import com.yandex.mobile.ads.nativeads.NativeAdRequestConfiguration;
import com.yandex.mobile.ads.nativeads.NativeAdView;
import com.yandex.mobile.ads.nativeads.NativeAdViewBinder;

import java.util.Map;

public abstract class ViewHolderYandexBannerNative extends ViewHolderBaseAd implements NativeAdLoadListener, NativeAdImageLoadingListener {

    /**
     * Created on the first setData and kept afterwards, so a non-null loader means a request has
     * already been sent for this holder.
     */
    private NativeAdLoader adLoader;

    /**
     * Root view passed to NativeAdViewBinder when an ad is bound.
     */
    private NativeAdView nativeContentAd;

    /**
     * The ad currently held; it stays null until the first onAdLoaded and decides whether the
     * placeholder is shown and whether images are requested.
     */
    private NativeAd nativeAd;

    public ViewHolderYandexBannerNative(View itemView) {
        super(itemView);
        nativeContentAd = itemView.findViewById(R.id.item_container);
        // The holder handles item clicks only until an ad binds successfully, when onAdLoaded
        // clears this listener.
        itemView.setOnClickListener(ViewHolderYandexBannerNative.this);
    }

    protected abstract ImageView getIvAvatar();

    protected abstract TextView getTvAge();

    protected abstract TextView getTvBody();

    protected abstract TextView getTvSponsored();

    protected abstract TextView getTvTitle();

    protected abstract TextView getTvWarning();

    protected abstract String getAdId();

    protected abstract Map<String, String> getParameters();

    protected abstract PostPlaceholder getPlaceholder(int position);

    /**
     * Hook that runs before the placeholder views are filled; it does nothing by default.
     */
    protected void onSetPlaceholder() {

    }

    /**
     * Hook that runs only after bindNativeAd succeeds, not when it throws NativeAdException.
     */
    protected void onYandexAdLoaded() {
    }

    private void setPlaceholder(PostPlaceholder placeholder) {
        onSetPlaceholder();
        // The avatar is reset to the default drawable before the base class fills the remaining
        // placeholder views.
        getIvAvatar().setImageResource(R.drawable.profile_avatar_holder);
        super.setPlaceholder(placeholder, getIvAvatar(), getTvBody(), getTvWarning(), getTvTitle());
    }

    @Override
    public void setData(int position) {

        // Later calls reuse this loader and never send another request, so a rebound holder keeps
        // the ad it already received.
        if (adLoader == null) {
            // Creating a request to load ad
            final NativeAdRequestConfiguration adRequestConfiguration = new NativeAdRequestConfiguration
                    .Builder(getAdId())
                    .setParameters(getParameters())
                    .setShouldLoadImagesAutomatically(false)
                    .build();

            // Built with the application instance rather than the item view's context; the result
            // arrives through onAdLoaded or onAdFailedToLoad.
            adLoader = new NativeAdLoader(BabyApplication.getInstance());
            adLoader.setNativeAdLoadListener(ViewHolderYandexBannerNative.this);
            adLoader.loadAd(adRequestConfiguration);
        }

        // The placeholder is applied only while no ad is held.
        if (nativeAd == null) {
            setPlaceholder(getPlaceholder(position));
        }

        // Does nothing before an ad arrives; after that, every rebind requests the ad images again
        // so onFinishLoadingImages can redraw the rounded avatar.
        updateImages();

        // Counted on every setData, even when no new request was sent.
        StatTracker.trackEventBanner(this.itemView.getContext(), R.string.category_banner_native, R.string.action_request, getAdId());
    }

    @Override
    public void onAdFailedToLoad(AdRequestError error) {
        // Only logs and reports; the placeholder stays visible and no retry is made.
        Log.e("YandexBannerNative", "onAdFailedToLoad, error[" + error.getDescription() + "]");
        StatTracker.trackEventBanner(this.itemView.getContext(), R.string.category_banner_native, R.string.action_error, getAdId());
    }

    @Override
    public void onAdLoaded(@NonNull NativeAd nativeAd) {
        Log.d("YandexBannerNative", "onAdLoaded");

        // Detaches the previous ad's image listener so that it can no longer redraw this holder's
        // avatar.
        if (this.nativeAd != null) {
            this.nativeAd.removeImageLoadingListener(this);
        }
        this.nativeAd = nativeAd;
        this.nativeAd.addImageLoadingListener(this);

        updateImages();

        final NativeAdViewBinder binder = new NativeAdViewBinder.Builder(nativeContentAd)
                .setAgeView(getTvAge())
                .setBodyView(getTvBody())
                .setIconView(getIvAvatar())
                .setSponsoredView(getTvSponsored())
                .setTitleView(getTvTitle())
                .setWarningView(getTvWarning())
                .build();

        // If binding throws, the click listener stays in place and the hook does not run, but the
        // download event below is still reported.
        try {
            nativeAd.bindNativeAd(binder);
            onYandexAdLoaded();
            this.itemView.setOnClickListener(null);
        } catch (NativeAdException e) {
            e.printStackTrace();
        }
        StatTracker.trackEventBanner(this.itemView.getContext(), R.string.category_banner_native, R.string.action_download, getAdId());
    }

    @Override
    public void onFinishLoadingImages() {
        if (nativeAd == null) return;
        // The avatar changes only when the ad has an image with a decoded bitmap; otherwise it is
        // left as it is.
        if (nativeAd.getAdAssets().getImage() != null && nativeAd.getAdAssets().getImage().getBitmap() != null) {
            final RoundedBitmapDrawable imageRounded = RoundedBitmapDrawableFactory.create(this.itemView.getContext().getResources(), nativeAd.getAdAssets().getImage().getBitmap());
            imageRounded.setCircular(true);
            getIvAvatar().setImageDrawable(imageRounded);
        }
    }

    private void updateImages() {
        if (nativeAd == null) return;
        nativeAd.loadImages();
    }
}
