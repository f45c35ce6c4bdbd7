/*
 * Shows a Yandex native ad as a template banner inside a feed row. setData gets the FeedItemBanner
 * at the position from the presenter. Only on the first bind does it build a request from that
 * item's banner id and parameters and start one NativeAdLoader, with this holder as the listener.
 * When an ad arrives, onAdLoaded moves the image listener onto it, starts image loading by hand
 * and adds a NativeBannerView once. The presenter is notified when loading starts, when an ad
 * loads and when its main image bitmap is ready.
 */
package org.alrirex.livebroadcast.view.ui.adapter.viewholder;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.nativeads.NativeAd;
import com.yandex.mobile.ads.nativeads.NativeAdImageLoadingListener;
import com.yandex.mobile.ads.nativeads.NativeAdLoadListener;
import com.yandex.mobile.ads.nativeads.NativeAdLoader;
import com.yandex.mobile.ads.nativeads.NativeAdRequestConfiguration;
import com.yandex.mobile.ads.nativeads.template.NativeBannerView;

import javax.inject.Inject;

import org.alrirex.appshareddata.view.adapter.ViewHolder;
import org.alrirex.livebroadcast.LibLivebroadcast;
import org.alrirex.livebroadcast.R;
import org.alrirex.livebroadcast.model.feed.FeedItemBanner;
import org.alrirex.livebroadcast.view.presenter.IPresenterFeedYandexNative;

/**
 * Receives load callbacks from NativeAdLoader and image callbacks from the current NativeAd, and
 * holds the ad state for the row across rebinds.
 */
public class ViewHolderYandexDefaultBannerNative extends ViewHolder implements NativeAdLoadListener, NativeAdImageLoadingListener,
    View.OnClickListener{

    @Inject
    IPresenterFeedYandexNative presenter;

    /**
     * Non-null from the first setData onward, and its presence is the only thing that stops later
     * binds from sending another request.
     */
    private NativeAdLoader adLoader;
    /**
     * The most recently loaded ad, and the only one this holder listens to for image loading.
     */
    private NativeAd nativeAd;
    /**
     * Created with the first loaded ad and kept for the life of the holder.
     */
    private NativeBannerView nativeBanner;

    public ViewHolderYandexDefaultBannerNative(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_feed_yandex_native, parent, false));

        // Fills the presenter field before any setData call can read it.
        LibLivebroadcast.getComponent().inject(this);

        itemView.setOnClickListener(this);
    }

    @Override
    public void setData(int position) {
        FeedItemBanner itemBanner = presenter.getItem(position);

        // A recycled holder keeps its loader, so binding it to another position sends no new
        // request for that position's banner id.
        if (adLoader == null){
            final NativeAdRequestConfiguration adRequestConfiguration = new NativeAdRequestConfiguration.Builder(itemBanner.getBannerId())
                    .setParameters(itemBanner.getParams()).setShouldLoadImagesAutomatically(false).build();
            adLoader = new NativeAdLoader(itemView.getContext());
            adLoader.setNativeAdLoadListener(this);
            adLoader.loadAd(adRequestConfiguration);
        }

        // Reported on every bind, including the ones that send no request.
        presenter.trackAdsLoading();
    }

    //region yandex listener
    @Override
    public void onAdLoaded(@NonNull NativeAd ad) {
        Log.d("YandexBannerDefNative", "onAdLoaded");
        // Detaches from the previous ad so its image callbacks no longer reach this holder.
        if (this.nativeAd != null){
            this.nativeAd.removeImageLoadingListener(this);
        }

        this.nativeAd = ad;
        ad.addImageLoadingListener(this);
        updateImages();

        // Only the first loaded ad creates and attaches the banner view, and setAd is called on
        // that view only here.
        if (nativeBanner == null){
            nativeBanner = new NativeBannerView(itemView.getContext());
            nativeBanner.setAd(ad);
            ((ViewGroup)itemView).addView(nativeBanner);
        }

        presenter.trackAdsLoaded();
    }

    @Override
    public void onAdFailedToLoad(@NonNull AdRequestError error) {
        // Logs the error description and changes no state, so no banner view is added after a
        // failed first load.
        Log.e("YandexBannerDefNative", "onAdFailedToLoad, error[" + error.getDescription() + "]");

    }

    @Override
    public void onFinishLoadingImages() {
        // Each step of the asset chain may be null, and the presenter is told only when a bitmap
        // is actually present.
        if (nativeAd != null && nativeAd.getAdAssets().getImage() != null
            && nativeAd.getAdAssets().getImage().getBitmap() != null){
            RoundedBitmapDrawable icon = RoundedBitmapDrawableFactory.create(itemView.getContext().getResources(),
                    nativeAd.getAdAssets().getImage().getBitmap());
            icon.setCircular(true);

            presenter.trackImagesLoaded();
        }
    }

    @Override
    public void onClick(View v) {

    }
    //endregion

    //region private
    private void updateImages() {
        // Guards against a call made before any ad has loaded.
        if (nativeAd == null) {
            return;
        }

        nativeAd.loadImages();
    }
    //endregion
}
