/*
 * Requests and shows a banner ad each time a view is bound. bind first lets ItemPresenter attach
 * the view. It then builds a request from the repository's current user and last location, has the
 * view show it, and records an impression with the tracker.
 */
package com.calvedex.baby_ru.components.communityDetails.delegates.dfp.banner;

import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.calvedex.baby_ru.analytics.AdxTracker;
import com.calvedex.baby_ru.components.ads.googledfp.DfpAdRequestFactory;
import com.calvedex.baby_ru.server.Repository;

import ru.dranofen.madmixadapter.ItemPresenter;

class DfpBannerPresenter extends ItemPresenter<DfpBannerViewHolder, DfpBannerModel> implements DfpBannerContract.Presenter {

    private final DfpAdRequestFactory mAdRequestFactory;
    private final Repository mRepository;
    private final AdxTracker mAdxTracker;

    public DfpBannerPresenter(DfpBannerModel model, AdxTracker adxTracker, DfpAdRequestFactory adRequestFactory, Repository repository) {
        super(model);
        mAdxTracker = adxTracker;
        mAdRequestFactory = adRequestFactory;
        mRepository = repository;
    }

    @Override
    public void bind(DfpBannerViewHolder view) {
        super.bind(view);
        // mView is inherited from ItemPresenter; when it is null, no request is built and no
        // impression is counted.
        if (null != mView) {
            final PublisherAdRequest adRequest = mAdRequestFactory.getRequest(mRepository.getCurrentUser(), mRepository.getLastLocation());
            mView.showAd(adRequest);
            // The impression is recorded right after the request is handed over, whether or not
            // the ad loads.
            mAdxTracker.trackImpression();
        }
    }
}
