/*
 * Declares what a big ad banner row needs from its view: it only has to display an ad request that
 * is already built.
 */
package com.calvedex.baby_ru.components.communityDetails.delegates.dfp.bannerBig;

import com.google.android.gms.ads.doubleclick.PublisherAdRequest;

public class DfpBannerBigContract {

    interface Presenter {
    }

    interface View {

        void showAd(PublisherAdRequest adRequest);

    }

}
