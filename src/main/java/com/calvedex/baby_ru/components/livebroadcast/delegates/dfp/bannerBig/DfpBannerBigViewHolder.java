/*
 * Row view for the big ad. Each bind creates a medium-rectangle ad view, starts loading the
 * request and appends it to mAdLayout, after the ad view the delegate already placed there.
 * Recycling unbinds the presenter, pauses and destroys the first child, then pauses, destroys and
 * removes every later ad-view child.
 */
package com.calvedex.baby_ru.components.livebroadcast.delegates.dfp.bannerBig;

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

public class DfpBannerBigViewHolder extends RecyclerView.ViewHolder implements DfpBannerBigContract.View, ItemView<DfpBannerBigPresenter> {
    @BindView(R.id.banner_insert_point)
    RelativeLayout mAdLayout;

    private DfpBannerBigPresenter mPresenter;

    public DfpBannerBigViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setPresenter(DfpBannerBigPresenter presenter) {
        mPresenter = presenter;
        mPresenter.bind(this);
    }

    @Override
    public void onRecycled() {
        mPresenter.unbind();
        // The cast expects the first child to be an ad view, such as the one the delegate adds
        // when the row is created; it is destroyed but stays in the layout.
        PublisherAdView adView = (PublisherAdView) mAdLayout.getChildAt(0);
        adView.pause();
        adView.destroy();
        // Walks backwards and stops before index 0, so removing a child never shifts the indexes
        // still to be visited and the first child is kept; children that are not ad views are left
        // alone.
        for (int i = mAdLayout.getChildCount() - 1; i > 0; i--) {
            View child = mAdLayout.getChildAt(i);
            if (child instanceof PublisherAdView) {
                ((PublisherAdView) child).pause();
                ((PublisherAdView) child).destroy();
                mAdLayout.removeViewAt(i);
            }
        }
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
        adView.setAdUnitId(AdUnitIds.DEFAULT_BANNER_BIG.toString());
        // The listener gets the layout rather than the ad view.
        adView.setAdListener(new DfpAdListener(mAdLayout));
        adView.loadAd(adRequest);
        adView.resume();
        mAdLayout.addView(adView);
    }
}
