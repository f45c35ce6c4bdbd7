/*
 * Supplies the photo carousel presenter by taking a photo cache from its provider and passing it
 * to the feed module's factory method, and it refuses a null result. get() does this each time it
 * is called. The static proxy does the same with a cache the caller already holds.
 */
package org.alrirex.livebroadcast;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.alrirex.livebroadcast.controller.data.memorycache.ICachePhotos;
import org.alrirex.livebroadcast.view.presenter.IPresenterDialogPhotoCarousel;

/**
 * Implements Dagger's Factory, so it can stand wherever a Provider of this presenter is expected.
 */
public final class FeedModule_PresenterFragmentPhotoCarouselFactory implements Factory<IPresenterDialogPhotoCarousel> {
  private final FeedModule module;

  /**
   * Read on every get() and not at construction, so the cache is resolved only when a presenter is
   * requested.
   */
  private final Provider<ICachePhotos> cachePhotosProvider;

  public FeedModule_PresenterFragmentPhotoCarouselFactory(FeedModule module,
      Provider<ICachePhotos> cachePhotosProvider) {
    this.module = module;
    this.cachePhotosProvider = cachePhotosProvider;
  }

  @Override
  public IPresenterDialogPhotoCarousel get() {
    // checkNotNull throws NullPointerException with this message if the module method returns
    // null, so callers never receive a null presenter.
    return Preconditions.checkNotNull(
        module.presenterFragmentPhotoCarousel(cachePhotosProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FeedModule_PresenterFragmentPhotoCarouselFactory create(FeedModule module,
      Provider<ICachePhotos> cachePhotosProvider) {
    return new FeedModule_PresenterFragmentPhotoCarouselFactory(module, cachePhotosProvider);
  }

  /**
   * Skips the provider and takes an already resolved cache. The null check is the same as in
   * get().
   */
  public static IPresenterDialogPhotoCarousel proxyPresenterFragmentPhotoCarousel(
      FeedModule instance, ICachePhotos cachePhotos) {
    return Preconditions.checkNotNull(instance.presenterFragmentPhotoCarousel(cachePhotos), "Cannot return null from a non-@Nullable @Provides method");
  }
}
