/*
 * Builds an ad request from the repository's current user and last location each time a holder is
 * bound, hands it to the view and records an impression.
 */
package com.calvedex.baby_ru.components.livebroadcast.delegates.dfp.banner;

import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.calvedex.baby_ru.analytics.AdxTracker;
import com.calvedex.baby_ru.components.ads.googledfp.DfpAdRequestFactory;
import com.calvedex.baby_ru.server.Repository;

import ru.dranofen.madmixadapter.ItemPresenter;

/**
 * DFP Banner Item Presenter
 */
class DfpBannerPresenter extends ItemPresenter<DfpBannerViewHolder, DfpBannerModel> implements DfpBannerContract.Presenter {
    private final AdxTracker mAdxTracker;
    private final DfpAdRequestFactory mAdRequestFactory;
    private final Repository mRepository;

    public DfpBannerPresenter(DfpBannerModel dfpBannerModel, AdxTracker analyticsService, DfpAdRequestFactory adRequestFactory,
                              Repository repository) {
        super(dfpBannerModel);
        this.mAdxTracker = analyticsService;
        this.mAdRequestFactory = adRequestFactory;
        this.mRepository = repository;
    }

    @Override
    public void bind(DfpBannerViewHolder view) {
        super.bind(view);
        // mView is set through the inherited bind; when it stays null, no request is made and no
        // impression is tracked.
        if (mView != null) {
            PublisherAdRequest adRequest = mAdRequestFactory.getRequest(mRepository.getCurrentUser(), mRepository.getLastLocation());
            mView.showAd(adRequest);
            // Tracked right after showAd starts loading, on every bind, whether or not the ad
            // later loads.
            mAdxTracker.trackImpression();
        }
    }
}
