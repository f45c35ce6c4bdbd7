/*
 * Plugs the big ad banner into the mixed list adapter. It registers the empty banner model class
 * with the base delegate, inflates the banner item layout into a holder, and builds one presenter
 * per item. Each presenter gets a new impression tracker, a new request factory and the repository
 * passed in here; the holder then receives that presenter and fills itself when the presenter
 * binds.
 */
package com.calvedex.baby_ru.components.communityDetails.delegates.dfp.bannerBig;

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

public class DfpBannerBigDelegate extends MadMixDelegate<DfpBannerBigModel, DfpBannerBigPresenter> {

    private final Context mContext;
    private final LayoutInflater mInflater;
    private final Repository mRepository;

    public DfpBannerBigDelegate(Context context, Repository	repository) {
        super(DfpBannerBigModel.class);
        mContext = context;
        mRepository = repository;
        // The inflater is created once from the context and reused for every row.
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    protected DfpBannerBigPresenter newPresenter(DfpBannerBigModel model, int position) {
        return new DfpBannerBigPresenter(model, new AdxTracker(mContext, AdxTracker.Type.BANNER_SMART), 
            new DfpAdRequestFactory(), mRepository);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // attachToRoot is false because the recycler attaches the row itself.
        View view = mInflater.inflate(R.layout.item_dfp_banner_big_view, parent, false);
        return new DfpBannerBigViewHolder(view);
    }
}
