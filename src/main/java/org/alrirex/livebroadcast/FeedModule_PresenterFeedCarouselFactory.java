/*
 * Supplies the feed carousel presenter from the feed cache and a weak reference to the library
 * listener through FeedModule.presenterFeedCarousel. It follows the same pattern as the
 * advertisement factory. Providers are stored on construction and resolved in argument order
 * inside get(), and the module's result must be non-null or a NullPointerException is thrown.
 */
package org.alrirex.livebroadcast;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

import org.alrirex.livebroadcast.controller.data.memorycache.ICacheFeed;
import org.alrirex.livebroadcast.view.presenter.IPresenterFeedCarousel;

public final class FeedModule_PresenterFeedCarouselFactory implements Factory<IPresenterFeedCarousel> {
  private final FeedModule module;

  private final Provider<ICacheFeed> cacheFeedProvider;

  /**
   * The reference is forwarded without being dereferenced, so a cleared listener reaches the
   * presenter as an empty reference rather than causing an error here.
   */
  private final Provider<WeakReference<ILibLivebroadcastListener>> refLibListenerProvider;

  public FeedModule_PresenterFeedCarouselFactory(FeedModule module,
      Provider<ICacheFeed> cacheFeedProvider,
      Provider<WeakReference<ILibLivebroadcastListener>> refLibListenerProvider) {
    this.module = module;
    this.cacheFeedProvider = cacheFeedProvider;
    this.refLibListenerProvider = refLibListenerProvider;
  }

  @Override
  public IPresenterFeedCarousel get() {
    return Preconditions.checkNotNull(
        module.presenterFeedCarousel(cacheFeedProvider.get(), refLibListenerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FeedModule_PresenterFeedCarouselFactory create(FeedModule module,
      Provider<ICacheFeed> cacheFeedProvider,
      Provider<WeakReference<ILibLivebroadcastListener>> refLibListenerProvider) {
    return new FeedModule_PresenterFeedCarouselFactory(module, cacheFeedProvider, refLibListenerProvider);
  }

  /**
   * Takes resolved instances and consults no provider; only the returned presenter is checked.
   */
  public static IPresenterFeedCarousel proxyPresenterFeedCarousel(FeedModule instance,
      ICacheFeed cacheFeed,
      WeakReference<ILibLivebroadcastListener> refLibListener) {
    return Preconditions.checkNotNull(
        instance.presenterFeedCarousel(cacheFeed, refLibListener), "Cannot return null from a non-@Nullable @Provides method");
  }
}
