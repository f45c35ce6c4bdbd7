/*
 * Contract for the small ad item: its view shows a given ad request, and its presenter role is
 * empty.
 */
package com.calvedex.baby_ru.components.livebroadcast.delegates.dfp.banner;

import com.google.android.gms.ads.doubleclick.PublisherAdRequest;

/**
 * Dfp Banner Item contract
 */
interface DfpBannerContract {

    interface View {

        void showAd(PublisherAdRequest adRequest);
    }

    interface Presenter {
    }
}
