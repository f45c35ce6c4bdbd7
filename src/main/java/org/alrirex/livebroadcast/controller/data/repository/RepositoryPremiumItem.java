/*
 * Keeps one FeedItemPremium in memory as the current item; the getter returns whatever was last
 * set, or null before any set.
 */
package org.alrirex.livebroadcast.controller.data.repository;

import org.alrirex.livebroadcast.model.feed.FeedItemPremium;

public class RepositoryPremiumItem implements IRepositoryPremiumItem
{
	private FeedItemPremium mCurrentItem;

	@Override
	public FeedItemPremium getCurrentItem () {
		return mCurrentItem;
	}

	@Override
	public void setCurrentItem (FeedItemPremium currentItem) {
		mCurrentItem = currentItem;
	}
}
