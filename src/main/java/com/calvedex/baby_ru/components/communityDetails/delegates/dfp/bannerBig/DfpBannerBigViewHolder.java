/*
 * Row holder for the big banner. The constructor binds the container view. setPresenter makes the
 * presenter bind, which leads to showAd; showAd creates a new ad view in the container each time.
 * On recycling, the presenter is unbound and the container's first child is paused, destroyed and
 * removed, so the next bind starts from an empty container.
 */
package com.calvedex.baby_ru.components.communityDetails.delegates.dfp.bannerBig;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.model.enums.AdUnitIds;

import ru.dranofen.madmixadapter.ItemView;

public class DfpBannerBigViewHolder extends RecyclerView.ViewHolder implements DfpBannerBigContract.View, ItemView<DfpBannerBigPresenter> {

	private DfpBannerBigPresenter mPresenter;
    @BindView(R.id.banner_insert_point) RelativeLayout mAdLayout;

	public DfpBannerBigViewHolder(View itemView) {
	    super(itemView);
	    // Fills mAdLayout from itemView; showAd and onRecycled both depend on this.
	    ButterKnife.bind(this, itemView);
	}

	@Override
	public void setPresenter(DfpBannerBigPresenter presenter) {
	    mPresenter = presenter;
	    // Binding right away means showAd runs as soon as a presenter is attached.
	    mPresenter.bind(this);
	}

	@Override
	public void onRecycled() {
	    mPresenter.unbind();
	    // Relies on showAd having added the ad view as the container's first child.
	    PublisherAdView adView = (PublisherAdView) mAdLayout.getChildAt(0);
        // Paused, then destroyed, then detached, in that order, before the container is reused.
        adView.pause();
        adView.destroy();
        mAdLayout.removeView(adView);
	}

    @Override
    public void onAttached() {
    }

    @Override
    public void onDetached() {
    }

	@Override
	public void showAd(PublisherAdRequest adRequest) {
        PublisherAdView adView = new PublisherAdView(mAdLayout.getContext());
        adView.setAdSizes(AdSize.MEDIUM_RECTANGLE);
        // The unit id is the enum constant's toString value.
        adView.setAdUnitId(AdUnitIds.DEFAULT_BANNER_BIG.toString());
        adView.loadAd(adRequest);
        // Resumed after loading so the new view is active once it is added below.
        adView.resume();
        mAdLayout.addView(adView);
	}

}
