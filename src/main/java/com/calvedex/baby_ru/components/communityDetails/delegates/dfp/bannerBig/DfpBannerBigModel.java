/*
 * Carries no data; an instance in the list only marks where a big banner row goes.
 */
package com.calvedex.baby_ru.components.communityDetails.delegates.dfp.bannerBig;

public class DfpBannerBigModel {

}
