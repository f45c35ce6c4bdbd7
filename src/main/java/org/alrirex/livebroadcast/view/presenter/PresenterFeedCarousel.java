/*
 * Serves carousel content to the view by reading it from the shared feed cache by carousel
 * position and item position. Item clicks and attach events are forwarded to the app listener as a
 * URL open and tracking calls. It keeps no state of its own, and the app listener is held weakly,
 * so each event is dropped when the listener is absent or collected.
 */
package org.alrirex.livebroadcast.view.presenter;

import java.lang.ref.WeakReference;

import org.alrirex.livebroadcast.ILibLivebroadcastListener;
import org.alrirex.livebroadcast.controller.data.memorycache.ICacheFeed;

/**
 * Presenter implementation
 */

public class PresenterFeedCarousel implements IPresenterFeedCarousel {
	
	
	/**
	 * refs
	 */
	private final ICacheFeed cacheFeed;
	
	private final WeakReference<ILibLivebroadcastListener> refLibListener;
	
	
	/**
	 * constructor
	 */
	public PresenterFeedCarousel(ICacheFeed cacheFeed, WeakReference<ILibLivebroadcastListener> refLibListener) {
		
		this.cacheFeed = cacheFeed;
		this.refLibListener = refLibListener;
	}
	
	
	@Override
	public int getItemsNum(int carouselPosition) {
		return cacheFeed.getCarouselItemsNum(carouselPosition);
	}
	
	
	@Override
	public String getImage(int carouselPosition, int itemPosition) {
		return cacheFeed.getCarouselItemImage(carouselPosition, itemPosition);
	}
	
	
	@Override
	public String getTitle(int carouselPosition, int itemPosition) {
		return cacheFeed.getCarouselItemTitle(carouselPosition, itemPosition);
	}
	
	
	@Override
	public String getFeedTitle(int carouselPosition) {
		return cacheFeed.getCarouselTitle(carouselPosition);
	}
	
	
	@Override
	public void onClickItem(int carouselPosition, int itemPosition) {
		
		if (refLibListener != null && refLibListener.get() != null) {
			// The URL is read from the cache only when an app listener is present to receive it.
			refLibListener.get().onClickUrl(cacheFeed.getCarouselItemUrl(carouselPosition, itemPosition));
		}
	}
	
	
	@Override
	public void onAttachCarousel() {
		
		if (refLibListener != null && refLibListener.get() != null) {
			refLibListener.get().trackFeedCarousel();
		}
	}
	
	
	@Override
	public void onAttachCarouselItem(int carouselPosition, int itemPosition) {
		
		if (refLibListener != null && refLibListener.get() != null) {
			refLibListener.get().trackFeedCarouselItem(cacheFeed.getCarouselItemId(carouselPosition, itemPosition));
		}
	}
}
