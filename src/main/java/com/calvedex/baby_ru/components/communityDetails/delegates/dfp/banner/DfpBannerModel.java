/*
 * Empty type; DfpBannerDelegate passes its class to its base constructor.
 */
package com.calvedex.baby_ru.components.communityDetails.delegates.dfp.banner;

public class DfpBannerModel {
}
