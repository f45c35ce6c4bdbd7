package com.calvedex.baby_ru.components.livebroadcast.delegates.dfp.banner;

/**
 * Model for dfp banner
 */

public class DfpBannerModel {

    /**
     * Holds no fields; only its type matters, as the delegate passes this class to its super
     * constructor.
     */
    public DfpBannerModel() {
    }
}
