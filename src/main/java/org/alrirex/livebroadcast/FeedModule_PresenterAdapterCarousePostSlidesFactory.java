/*
 * Builds an IPresenterAdapterCarouselPostSlides from the feed cache and a weak reference to the
 * library listener. get() resolves both from their providers in that order and hands them to
 * FeedModule.presenterAdapterCarousePostSlides(), rejecting a null presenter. The static proxy
 * accepts both values already resolved. The module method name omits the letter l from "Carousel",
 * while the interface name keeps it, so both spellings must be kept when renaming or searching.
 */
package org.alrirex.livebroadcast;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

import org.alrirex.livebroadcast.controller.data.memorycache.ICacheFeed;
import org.alrirex.livebroadcast.view.presenter.IPresenterAdapterCarouselPostSlides;

public final class FeedModule_PresenterAdapterCarousePostSlidesFactory
    implements Factory<IPresenterAdapterCarouselPostSlides> {
  private final FeedModule module;

  /**
   * Supplies the feed cache that the presenter reads; it is fetched anew on each get().
   */
  private final Provider<ICacheFeed> cacheFeedProvider;

  /**
   * Supplies the weak listener reference; the listener inside can be collected, so the presenter
   * may find it gone even though the reference itself was non-null.
   */
  private final Provider<WeakReference<ILibLivebroadcastListener>> refLibListenerProvider;

  public FeedModule_PresenterAdapterCarousePostSlidesFactory(
      FeedModule module,
      Provider<ICacheFeed> cacheFeedProvider,
      Provider<WeakReference<ILibLivebroadcastListener>> refLibListenerProvider) {
    this.module = module;
    this.cacheFeedProvider = cacheFeedProvider;
    this.refLibListenerProvider = refLibListenerProvider;
  }

  @Override
  public IPresenterAdapterCarouselPostSlides get() {
    // Arguments are resolved left to right: the cache first, then the listener reference. A
    // failure in either provider stops construction, and a null presenter throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.presenterAdapterCarousePostSlides(
            cacheFeedProvider.get(), refLibListenerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FeedModule_PresenterAdapterCarousePostSlidesFactory create(
      FeedModule module,
      Provider<ICacheFeed> cacheFeedProvider,
      Provider<WeakReference<ILibLivebroadcastListener>> refLibListenerProvider) {
    return new FeedModule_PresenterAdapterCarousePostSlidesFactory(
        module, cacheFeedProvider, refLibListenerProvider);
  }

  /**
   * For callers with resolved values; neither argument is null-checked here, and only the
   * presenter that comes back is checked.
   */
  public static IPresenterAdapterCarouselPostSlides proxyPresenterAdapterCarousePostSlides(
      FeedModule instance,
      ICacheFeed cacheFeed,
      WeakReference<ILibLivebroadcastListener> refLibListener) {
    return Preconditions.checkNotNull(
        instance.presenterAdapterCarousePostSlides(cacheFeed, refLibListener),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
