/*
 * Builds and shows the big banner ad each time its row binds. It asks the factory for a request
 * based on the repository's current user and last location, hands that request to the view, and
 * then records an impression.
 */
package com.calvedex.baby_ru.components.communityDetails.delegates.dfp.bannerBig;

import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.calvedex.baby_ru.analytics.AdxTracker;
import com.calvedex.baby_ru.components.ads.googledfp.DfpAdRequestFactory;
import com.calvedex.baby_ru.server.Repository;

import ru.dranofen.madmixadapter.ItemPresenter;

public class DfpBannerBigPresenter extends ItemPresenter<DfpBannerBigViewHolder, DfpBannerBigModel> 
	implements DfpBannerBigContract.Presenter {

	private final AdxTracker mAdxTracker;
	private final DfpAdRequestFactory mAdRequestFactory;
	private final Repository mRepository;

    public DfpBannerBigPresenter(DfpBannerBigModel dfpBannerModel, 
    	        					AdxTracker adxTracker, DfpAdRequestFactory adRequestFactory,
										Repository repository) {
        super(dfpBannerModel);
        mAdxTracker = adxTracker;
        mAdRequestFactory = adRequestFactory;
        mRepository = repository;
    }

	@Override
	public void bind(DfpBannerBigViewHolder view) {
	    super.bind(view);
	    // Nothing is requested or tracked unless the base bind left a view attached.
	    if (mView != null) {
	        PublisherAdRequest adRequest = mAdRequestFactory.getRequest(
	        	mRepository.getCurrentUser(),
	        	mRepository.getLastLocation()
	        );
	        mView.showAd(adRequest);
	        // The impression is counted on every bind, so a row that binds again counts again.
	        mAdxTracker.trackImpression();
	    }
	}
}
