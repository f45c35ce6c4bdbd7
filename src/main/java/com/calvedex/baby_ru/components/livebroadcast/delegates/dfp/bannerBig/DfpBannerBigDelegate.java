/*
 * Plugs the big ad item into the MadMix adapter. It matches DfpBannerBigModel items and gives each
 * one a presenter with its own tracker and request factory plus the shared repository. It builds
 * each row with a medium-rectangle ad view already placed in the row's insert point.
 */
package com.calvedex.baby_ru.components.livebroadcast.delegates.dfp.bannerBig;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.analytics.AdxTracker;
import com.calvedex.baby_ru.components.ads.googledfp.DfpAdListener;
import com.calvedex.baby_ru.components.ads.googledfp.DfpAdRequestFactory;
import com.calvedex.baby_ru.model.enums.AdUnitIds;
import com.calvedex.baby_ru.server.Repository;

import ru.dranofen.madmixadapter.MadMixDelegate;

/**
 * Dfp big banner delegate
 */

public class DfpBannerBigDelegate extends MadMixDelegate<DfpBannerBigModel, DfpBannerBigPresenter> {
    private final Context mContext;
    private final Repository mRepository;
    private final LayoutInflater mInflater;

    public DfpBannerBigDelegate(Context context, Repository repository) {
        super(DfpBannerBigModel.class);
        mContext = context;
        mRepository = repository;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    protected DfpBannerBigPresenter newPresenter(DfpBannerBigModel dfpBannerModel, int position) {
        // The tracker uses the same BANNER_SMART type as the small banner delegate.
        return new DfpBannerBigPresenter(dfpBannerModel,
                new AdxTracker(mContext, AdxTracker.Type.BANNER_SMART),
                new DfpAdRequestFactory(),
                mRepository);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.item_dfp_banner_big_view, parent, false);
        // The ad view added here is later read back by the view holder as a child of this same
        // insert point when the row is recycled.
        ViewGroup insertPoint = view.findViewById(R.id.banner_insert_point);
        PublisherAdView adView = new PublisherAdView(mContext);
        adView.setAdSizes(AdSize.MEDIUM_RECTANGLE);
        adView.setAdUnitId(AdUnitIds.LIVE_BROADCAST_BIG_BANNER_TOP.toString());
        insertPoint.addView(adView);
        // The listener receives the insert point rather than the ad view. No request is loaded
        // here; ads are loaded by showAd when a presenter binds.
        adView.setAdListener(new DfpAdListener(insertPoint));
        return new DfpBannerBigViewHolder(view);
    }
}
