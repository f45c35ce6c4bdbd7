/*
 * Builds an ad request from the repository's current user and last location each time a big-banner
 * holder is bound, hands it to the view and records an impression, in the same way as the small
 * banner presenter.
 */
package com.calvedex.baby_ru.components.livebroadcast.delegates.dfp.bannerBig;

import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.calvedex.baby_ru.analytics.AdxTracker;
import com.calvedex.baby_ru.components.ads.googledfp.DfpAdRequestFactory;
import com.calvedex.baby_ru.server.Repository;

import ru.dranofen.madmixadapter.ItemPresenter;

/**
 * Dfp  Banner Big Presenter
 */

public class DfpBannerBigPresenter extends ItemPresenter<DfpBannerBigViewHolder, DfpBannerBigModel> implements
        DfpBannerBigContract.Presenter {
    private final AdxTracker mAdxTracker;
    private final DfpAdRequestFactory mAdRequestFactory;
    private final Repository mRepository;

    public DfpBannerBigPresenter(DfpBannerBigModel dfpBannerModel,
                                 AdxTracker analyticsService,
                                 DfpAdRequestFactory adRequestFactory,
                                 Repository repository) {
        super(dfpBannerModel);
        this.mAdxTracker = analyticsService;
        this.mAdRequestFactory = adRequestFactory;
        this.mRepository = repository;
    }

    @Override
    public void bind(DfpBannerBigViewHolder view) {
        super.bind(view);
        // mView is set by the inherited bind; if it is null, nothing is requested or tracked.
        if (mView != null) {
            PublisherAdRequest adRequest = mAdRequestFactory.getRequest(mRepository.getCurrentUser(), mRepository.getLastLocation());
            mView.showAd(adRequest);
            // Counted on every bind, right after loading begins and before any load result is
            // known.
            mAdxTracker.trackImpression();
        }
    }
}
