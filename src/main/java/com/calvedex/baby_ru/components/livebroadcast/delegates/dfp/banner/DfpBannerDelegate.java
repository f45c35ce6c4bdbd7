/*
 * Plugs the small ad item into the MadMix adapter. It matches DfpBannerModel items, inflates their
 * row, and gives each item a presenter that builds the ad request and tracks impressions. The
 * inflater is made once from the context. Each presenter gets its own tracker and request factory
 * but shares the repository.
 */
package com.calvedex.baby_ru.components.livebroadcast.delegates.dfp.banner;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.analytics.AdxTracker;
import com.calvedex.baby_ru.components.ads.googledfp.DfpAdRequestFactory;
import com.calvedex.baby_ru.server.Repository;

import ru.dranofen.madmixadapter.MadMixDelegate;

/**
 * Dfp Banner delegate
 */

public class DfpBannerDelegate extends MadMixDelegate<DfpBannerModel, DfpBannerPresenter> {
    private final Context mContext;
    private final Repository mRepository;
    private final LayoutInflater mInflater;

    public DfpBannerDelegate(Context context, Repository repository) {
        // The model class tells the adapter which items this delegate handles.
        super(DfpBannerModel.class);
        mContext = context;
        mRepository = repository;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    protected DfpBannerPresenter newPresenter(DfpBannerModel dfpBannerModel, int position) {
        return new DfpBannerPresenter(dfpBannerModel,
                new AdxTracker(mContext, AdxTracker.Type.BANNER_SMART),
                new DfpAdRequestFactory(),
                mRepository);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Passing false applies the parent's layout params without attaching the row; the
        // RecyclerView attaches it itself.
        View view = mInflater.inflate(R.layout.item_dfp_banner_view, parent, false);
        return new DfpBannerViewHolder(view);
    }
}
