/*
 * Creates the photos-carousel adapter presenter from the photos cache and the feed cache via
 * FeedModule.presenterAdapterPhotosCarousel. Photos come before feed here, matching the module
 * method's parameter order, which is the reverse of the comments-photos factory. Every get()
 * resolves both providers and calls the module again. A null presenter triggers a
 * NullPointerException with the fixed message.
 */
package org.alrirex.livebroadcast;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.alrirex.livebroadcast.controller.data.memorycache.ICacheFeed;
import org.alrirex.livebroadcast.controller.data.memorycache.ICachePhotos;
import org.alrirex.livebroadcast.view.presenter.IPresenterAdapterPhotosCarousel;

public final class FeedModule_PresenterAdapterPhotosCarouselFactory implements Factory<IPresenterAdapterPhotosCarousel> {
  private final FeedModule module;

  private final Provider<ICachePhotos> cachePhotosProvider;

  private final Provider<ICacheFeed> cacheFeedProvider;

  public FeedModule_PresenterAdapterPhotosCarouselFactory(FeedModule module,
      Provider<ICachePhotos> cachePhotosProvider,
      Provider<ICacheFeed> cacheFeedProvider) {
    this.module = module;
    this.cachePhotosProvider = cachePhotosProvider;
    this.cacheFeedProvider = cacheFeedProvider;
  }

  @Override
  public IPresenterAdapterPhotosCarousel get() {
    // Both caches are fetched at call time, not at construction, so building this factory never
    // touches the cache providers.
    return Preconditions.checkNotNull(
        module.presenterAdapterPhotosCarousel(cachePhotosProvider.get(), cacheFeedProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FeedModule_PresenterAdapterPhotosCarouselFactory create(FeedModule module,
      Provider<ICachePhotos> cachePhotosProvider,
      Provider<ICacheFeed> cacheFeedProvider) {
    return new FeedModule_PresenterAdapterPhotosCarouselFactory(module, cachePhotosProvider, cacheFeedProvider);
  }

  /**
   * Bypasses the providers and passes the given caches straight to the module, in the same
   * photos-then-feed order.
   */
  public static IPresenterAdapterPhotosCarousel proxyPresenterAdapterPhotosCarousel(FeedModule instance,
      ICachePhotos cachePhotos,
      ICacheFeed cacheFeed) {
    return Preconditions.checkNotNull(
        instance.presenterAdapterPhotosCarousel(cachePhotos, cacheFeed), "Cannot return null from a non-@Nullable @Provides method");
  }
}
