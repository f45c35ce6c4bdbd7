/*
 * Supplies an IPresenterAdapterCommentsItemPhotos by taking a feed cache, a photos cache and a
 * dialog helper from their providers and handing them to
 * FeedModule.presenterAdapterCommentsItemPhotos. The providers are stored at construction and
 * resolved only when get() runs, so each call asks them again and calls the module method again,
 * keeping no result. If the module returns null, both get() and the static proxy throw a
 * NullPointerException with the fixed message.
 */
package org.alrirex.livebroadcast;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.alrirex.livebroadcast.controller.data.memorycache.ICacheFeed;
import org.alrirex.livebroadcast.controller.data.memorycache.ICachePhotos;
import org.alrirex.livebroadcast.view.presenter.IPresenterAdapterCommentsItemPhotos;
import org.alrirex.livebroadcast.view.utils.IHelperDialog;

public final class FeedModule_PresenterAdapterCommentsItemPhotosFactory implements Factory<IPresenterAdapterCommentsItemPhotos> {
  private final FeedModule module;

  private final Provider<ICacheFeed> cacheFeedProvider;

  private final Provider<ICachePhotos> cachePhotosProvider;

  private final Provider<IHelperDialog> helperDialogProvider;

  public FeedModule_PresenterAdapterCommentsItemPhotosFactory(FeedModule module,
      Provider<ICacheFeed> cacheFeedProvider,
      Provider<ICachePhotos> cachePhotosProvider,
      Provider<IHelperDialog> helperDialogProvider) {
    this.module = module;
    this.cacheFeedProvider = cacheFeedProvider;
    this.cachePhotosProvider = cachePhotosProvider;
    this.helperDialogProvider = helperDialogProvider;
  }

  @Override
  public IPresenterAdapterCommentsItemPhotos get() {
    // Java evaluates arguments left to right, so the feed cache is requested before the photos
    // cache and the dialog helper. If one of those providers throws, the call stops before the
    // module is reached.
    return Preconditions.checkNotNull(
        module.presenterAdapterCommentsItemPhotos(cacheFeedProvider.get(), cachePhotosProvider.get(), helperDialogProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FeedModule_PresenterAdapterCommentsItemPhotosFactory create(FeedModule module,
      Provider<ICacheFeed> cacheFeedProvider,
      Provider<ICachePhotos> cachePhotosProvider,
      Provider<IHelperDialog> helperDialogProvider) {
    return new FeedModule_PresenterAdapterCommentsItemPhotosFactory(module, cacheFeedProvider, cachePhotosProvider, helperDialogProvider);
  }

  public static IPresenterAdapterCommentsItemPhotos proxyPresenterAdapterCommentsItemPhotos(FeedModule instance,
      ICacheFeed cacheFeed,
      ICachePhotos cachePhotos,
      IHelperDialog helperDialog) {
    return Preconditions.checkNotNull(
        instance.presenterAdapterCommentsItemPhotos(cacheFeed, cachePhotos, helperDialog), "Cannot return null from a non-@Nullable @Provides method");
  }
}
