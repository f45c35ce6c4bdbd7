package com.calvedex.baby_ru.components.livebroadcast.delegates.dfp.bannerBig;

/**
 * Model for big dfp banner
 */

public class DfpBannerBigModel {
    /**
     * Holds no fields; only its type matters to the delegate.
     */
    public DfpBannerBigModel() {
    }
}
