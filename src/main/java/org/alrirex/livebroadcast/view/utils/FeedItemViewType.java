/*
 * Combines a feed item type and an optional subtype into one int view type by scaling the type's
 * value by a power of ten and adding the subtype value.
 */
package org.alrirex.livebroadcast.view.utils;

import org.alrirex.livebroadcast.model.feed.FeedItemBannerSystem;
import org.alrirex.livebroadcast.model.feed.FeedItemType;

public class FeedItemViewType {

    /**
     * The exponent grows by one for each full ten values in either enum; with 5 item types and 3
     * banner values it is 0 + 1 + 0 = 1, so the multiplier is 10.
     */
    private static int power(){

        return (FeedItemType.values().length / 10) + 1 + (FeedItemBannerSystem.values().length / 10);
    }

    public int getType(FeedItemType feedItemType){
        return getType(feedItemType.getValue());
    }

    public int getType(FeedItemType feedItemType, int subTypeValue){

        return getType(feedItemType, subTypeValue, true);
    }

    public int getType(FeedItemType feedItemType, FeedItemBannerSystem feedItemBannerSystem){

        return getType(feedItemType, feedItemBannerSystem.getValue());
    }

    public int getType(FeedItemType feedItemType, int subTypeValue, boolean isNeedPowDown){

        // With type value 2 and subtype 3 this gives 2 * 10 + 3 = 23; with isNeedPowDown false the
        // result is just 2 + 3 = 5.
        return feedItemType.getValue() * (isNeedPowDown ? ((int) (Math.pow(10, power()))) : 1) + subTypeValue;
    }

    public int getType(int value){

        return value;
    }
}
