/*
 * Row view for the small ad. Each bind creates a smart-banner ad view, starts loading the request
 * and adds it to the insert point. Each recycle unbinds the presenter, then destroys and removes
 * the first child of the insert point.
 */
package com.calvedex.baby_ru.components.livebroadcast.delegates.dfp.banner;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.components.ads.googledfp.DfpAdListener;
import com.calvedex.baby_ru.model.enums.AdUnitIds;

import ru.dranofen.madmixadapter.ItemView;

class DfpBannerViewHolder extends RecyclerView.ViewHolder implements DfpBannerContract.View, ItemView<DfpBannerPresenter> {
    @BindView(R.id.community_details_banner_insert_point)
    RelativeLayout mInsertPoint;

    private DfpBannerPresenter mPresenter;

    public DfpBannerViewHolder(View itemView) {
        super(itemView);
        // Fills mInsertPoint before setPresenter or showAd can use it.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setPresenter(DfpBannerPresenter presenter) {
        mPresenter = presenter;
        // Binding right after storing the presenter triggers showAd through the presenter, so the
        // ad starts loading as soon as a presenter is set.
        mPresenter.bind(this);
    }

    @Override
    public void onRecycled() {
        mPresenter.unbind();
        // Expects the ad view added by showAd to be the insert point's first child; it is paused
        // and destroyed before removal to release the ad.
        PublisherAdView adView = (PublisherAdView) mInsertPoint.getChildAt(0);
        adView.pause();
        adView.destroy();
        mInsertPoint.removeView(adView);
    }

    @Override
    public void onAttached() {
    }

    @Override
    public void onDetached() {
    }

    @Override
    public void showAd(PublisherAdRequest adRequest) {
        PublisherAdView adView = new PublisherAdView(mInsertPoint.getContext());
        adView.setAdSizes(AdSize.SMART_BANNER);
        adView.setAdUnitId(AdUnitIds.DEFAULT_BANNER_SMALL.toString());
        adView.setAdListener(new DfpAdListener(adView));
        adView.loadAd(adRequest);
        adView.resume();
        mInsertPoint.addView(adView);
    }
}
