/*
 * Supplies the DFP banner row to the list: it inflates the banner layout for each new holder and
 * builds a DfpBannerPresenter for each banner item. Every presenter gets its own BANNER_SMART
 * AdxTracker and request factory. All presenters share the repository passed in, which they read
 * for the current user and location.
 */
package com.calvedex.baby_ru.components.communityDetails.delegates.dfp.banner;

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

public class DfpBannerDelegate extends MadMixDelegate<DfpBannerModel, DfpBannerPresenter> {

    private final LayoutInflater mInflater;
    private final Context mContext;
    private final Repository mRepository;

    public DfpBannerDelegate(Context context, Repository repository) {
        // Passes the model class to the base delegate.
        super(DfpBannerModel.class);
        mContext = context;
        mRepository = repository;
        this.mInflater = LayoutInflater.from(mContext);
    }

    @Override
    protected DfpBannerPresenter newPresenter(DfpBannerModel item, int position) {
        return new DfpBannerPresenter(item, new AdxTracker(mContext, AdxTracker.Type.BANNER_SMART), new DfpAdRequestFactory(), mRepository);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        final View view = mInflater.inflate(R.layout.item_dfp_banner_view, parent, false);
        return new DfpBannerViewHolder(view);
    }

}
