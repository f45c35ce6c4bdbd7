/*
 * Contract for the big ad item: its view shows a given ad request, and its presenter role is
 * empty.
 */
package com.calvedex.baby_ru.components.livebroadcast.delegates.dfp.bannerBig;

import com.google.android.gms.ads.doubleclick.PublisherAdRequest;

/**
 * Dfp  Banner Big Contract
 */

public class DfpBannerBigContract {

    interface View {
        void showAd(PublisherAdRequest adRequest);
    }

    interface Presenter {
    }
}
