/*
 * Holds a banner row and manages the ad view inside it. setPresenter binds the presenter, which
 * calls back showAd with a ready request. showAd creates a PublisherAdView, loads the request and
 * adds the view to the insert point. onRecycled unbinds the presenter, then pauses, destroys and
 * removes that ad view, so the next bind starts from an empty insert point.
 */
package com.calvedex.baby_ru.components.communityDetails.delegates.dfp.banner;

import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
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

    private DfpBannerPresenter mPresenter;

    @BindView(R.id.community_details_banner_insert_point)
    RelativeLayout mInsertPoint;

    public DfpBannerViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setPresenter(DfpBannerPresenter presenter) {
        mPresenter = presenter;
        mPresenter.bind(this);
    }

    @Override
    public void onRecycled() {
        mPresenter.unbind();

        // Release the banner view added by showAd.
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
        // Each call creates a new ad view; without the removal in onRecycled, repeated binds would
        // stack banners in the insert point.
        PublisherAdView adView = new PublisherAdView(mInsertPoint.getContext());
        adView.setAdSizes(AdSize.SMART_BANNER);
        adView.setAdUnitId(AdUnitIds.COMMUNITY_DETAILS_SMALL_BANNER.toString());
        adView.setAdListener(new DfpAdListener(adView));
        adView.loadAd(adRequest);
        adView.resume();
        mInsertPoint.addView(adView);
        Log.wtf("Ads", "Add Ad post to notifications.");
    }
}
