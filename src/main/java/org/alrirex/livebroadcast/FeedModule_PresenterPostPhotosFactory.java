/*
 * Produces the post-photos presenter from three collaborators: the feed cache, the photo cache and
 * a dialog helper. Each is fetched from its own provider at the moment get() runs. The module
 * method receives them in that order, and its result must be non-null or a NullPointerException
 * with the message below is raised. The static create() and proxy methods mirror the constructor
 * and get() for code that builds factories or passes resolved values directly.
 */
package org.alrirex.livebroadcast;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.alrirex.livebroadcast.controller.data.memorycache.ICacheFeed;
import org.alrirex.livebroadcast.controller.data.memorycache.ICachePhotos;
import org.alrirex.livebroadcast.view.presenter.IPresenterPostPhotos;
import org.alrirex.livebroadcast.view.utils.IHelperDialog;

/**
 * Holds only the module and the providers, so no presenter is kept between calls.
 */
public final class FeedModule_PresenterPostPhotosFactory implements Factory<IPresenterPostPhotos> {
  private final FeedModule module;

  private final Provider<ICacheFeed> cacheFeedProvider;

  private final Provider<ICachePhotos> cachePhotosProvider;

  private final Provider<IHelperDialog> helperDialogProvider;

  public FeedModule_PresenterPostPhotosFactory(FeedModule module,
      Provider<ICacheFeed> cacheFeedProvider, Provider<ICachePhotos> cachePhotosProvider,
      Provider<IHelperDialog> helperDialogProvider) {
    this.module = module;
    this.cacheFeedProvider = cacheFeedProvider;
    this.cachePhotosProvider = cachePhotosProvider;
    this.helperDialogProvider = helperDialogProvider;
  }

  @Override
  public IPresenterPostPhotos get() {
    // Makes three provider calls in argument order: feed cache, then photo cache, then dialog
    // helper.
    return Preconditions.checkNotNull(
        module.presenterPostPhotos(cacheFeedProvider.get(), cachePhotosProvider.get(), helperDialogProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FeedModule_PresenterPostPhotosFactory create(FeedModule module,
      Provider<ICacheFeed> cacheFeedProvider, Provider<ICachePhotos> cachePhotosProvider,
      Provider<IHelperDialog> helperDialogProvider) {
    return new FeedModule_PresenterPostPhotosFactory(module, cacheFeedProvider, cachePhotosProvider, helperDialogProvider);
  }

  /**
   * Applies the same null rule as get() to values the caller supplies.
   */
  public static IPresenterPostPhotos proxyPresenterPostPhotos(FeedModule instance,
      ICacheFeed cacheFeed, ICachePhotos cachePhotos, IHelperDialog helperDialog) {
    return Preconditions.checkNotNull(instance.presenterPostPhotos(cacheFeed, cachePhotos, helperDialog), "Cannot return null from a non-@Nullable @Provides method");
  }
}
