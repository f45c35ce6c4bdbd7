/*
 * Pairs a banner view that shows an ad from a prepared request with an empty presenter role.
 */
package com.calvedex.baby_ru.components.communityDetails.delegates.dfp.banner;

import com.google.android.gms.ads.doubleclick.PublisherAdRequest;

interface DfpBannerContract {
    interface View {
        void showAd(PublisherAdRequest adRequest);
    }

    interface Presenter {
    }
}
