/*
 * Drives one branded post row. On bind it fires the post's impression pixel URLs and a banner show
 * event, then asks the attached view to render the post. On an image click it fires the click
 * pixel and a banner click event and opens the post's link. A link whose reference data has an id
 * is opened by type; otherwise the raw URL goes to the browser.
 */
package com.calvedex.baby_ru.components.livebroadcast.delegates.brandpost;

import com.calvedex.baby_ru.analytics.TrackUtils;
import com.calvedex.baby_ru.model.PostObject;
import com.calvedex.baby_ru.model.ReferenceObject;
import com.calvedex.baby_ru.server.PixelUrlTracker;
import com.calvedex.baby_ru.usecase.OpenLinkByTypeInteractor;
import com.calvedex.baby_ru.usecase.OpenLinkInBrowserInteractor;
import com.calvedex.baby_ru.util.Validators;

import ru.dranofen.madmixadapter.ItemPresenter;

class BrandPostPresenter
        extends ItemPresenter<BrandPostViewHolder, PostObject>
        implements BrandPostContract.Presenter {

    //BANNERS
    private final OpenLinkInBrowserInteractor mOpenLinkInBrowserInteractor;
    private final OpenLinkByTypeInteractor mOpenLinkByTypeInteractor;
    private final PixelUrlTracker mPixelUrlTracker;
    private final TrackUtils.BannerTracker mBannerTracker;

    //BANNERS
    public BrandPostPresenter(PostObject postObject,
                              OpenLinkInBrowserInteractor openLinkInBrowserInteractor,
                              OpenLinkByTypeInteractor openLinkByTypeInteractor,
                              PixelUrlTracker pixelUrlTracker, TrackUtils.BannerTracker bannerTracker) {
        super(postObject);
        this.mOpenLinkInBrowserInteractor = openLinkInBrowserInteractor;
        this.mOpenLinkByTypeInteractor = openLinkByTypeInteractor;
        this.mPixelUrlTracker = pixelUrlTracker;
        this.mBannerTracker = bannerTracker;
    }

    @Override
    public void bind(BrandPostViewHolder view) {
        super.bind(view);

        //BANNERS
        mPixelUrlTracker.trackUrls(mModel.getShowPic());
        mBannerTracker.trackShow(mModel.getId());

        // Rendering happens only when a view is attached; tracking above runs either way.
        if (mView != null) {
            mView.showBrandingPost(mModel);
        }
    }

    @Override
    public void onBrandImageClicked() {
        String pageUrl = mModel.getUrl();
        // A null or invalid URL makes the click a no-op, with no click tracking and no navigation.
        if (pageUrl != null && Validators.isValidUrl(pageUrl)) {
            //BANNERS
            mPixelUrlTracker.trackUrl(mModel.getClickPick());
            mBannerTracker.trackClick(mModel.getId());

            ReferenceObject referenceObject = mModel.getUrl_data();
            // Reference data is used only when it is present and has a non-null id. For example,
            // url_data with a null id falls through to opening pageUrl in the browser.
            if (referenceObject != null && referenceObject.getId() != null) {
                mOpenLinkByTypeInteractor.open(referenceObject);
            } else {
                mOpenLinkInBrowserInteractor.open(pageUrl);
            }
        }
    }

}
