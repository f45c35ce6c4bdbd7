/*
 * Gives a feed card view its background and text colour, both read from the feed cache by adapter
 * position.
 */
package org.alrirex.livebroadcast.view.presenter;

import android.graphics.Color;
import android.text.TextUtils;

import org.alrirex.livebroadcast.controller.data.memorycache.ICacheFeed;

public class PresenterFeedPostCard implements IPresenterFeedPostCard {
    private final ICacheFeed cacheFeed;

    public PresenterFeedPostCard(ICacheFeed cacheFeed) {
        this.cacheFeed = cacheFeed;
    }

    @Override
    public String getPostBackground(int adapterPos) {
        return cacheFeed.getPostBackground(adapterPos);
    }

    @Override
    public int getTextColor(int adapterPos) {
        final String hexColor = cacheFeed.getPostCardTextColor(adapterPos);
        // A null or empty hex string falls back to black; any other value must be in a form
        // Color.parseColor accepts, such as "#FF0000", or the call throws.
        return TextUtils.isEmpty(hexColor) ? Color.BLACK : Color.parseColor(hexColor);
    }
}
