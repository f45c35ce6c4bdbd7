/*
 * Produces IPresenterFeedPostBannerTGB by taking the feed cache and a weak reference to the
 * library listener from their providers and calling FeedModule.presenterFeedPostBannerTGB with
 * them. Both get() and the static proxy refuse a null result from the module.
 */
package org.alrirex.livebroadcast;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

import org.alrirex.livebroadcast.controller.data.memorycache.ICacheFeed;
import org.alrirex.livebroadcast.view.presenter.IPresenterFeedPostBannerTGB;

public final class FeedModule_PresenterFeedPostBannerTGBFactory
    implements Factory<IPresenterFeedPostBannerTGB> {
  private final FeedModule module;

  private final Provider<ICacheFeed> cacheFeedProvider;

  /**
   * The provider hands out the WeakReference itself. The listener is not dereferenced here, so a
   * cleared reference is passed on as it is.
   */
  private final Provider<WeakReference<ILibLivebroadcastListener>> refLibListenerProvider;

  public FeedModule_PresenterFeedPostBannerTGBFactory(
      FeedModule module,
      Provider<ICacheFeed> cacheFeedProvider,
      Provider<WeakReference<ILibLivebroadcastListener>> refLibListenerProvider) {
    this.module = module;
    this.cacheFeedProvider = cacheFeedProvider;
    this.refLibListenerProvider = refLibListenerProvider;
  }

  @Override
  public IPresenterFeedPostBannerTGB get() {
    // Each call queries the cache provider before the listener provider and then calls the module
    // again, with nothing kept here. A null from the module becomes a NullPointerException with
    // the message below.
    return Preconditions.checkNotNull(
        module.presenterFeedPostBannerTGB(cacheFeedProvider.get(), refLibListenerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FeedModule_PresenterFeedPostBannerTGBFactory create(
      FeedModule module,
      Provider<ICacheFeed> cacheFeedProvider,
      Provider<WeakReference<ILibLivebroadcastListener>> refLibListenerProvider) {
    return new FeedModule_PresenterFeedPostBannerTGBFactory(
        module, cacheFeedProvider, refLibListenerProvider);
  }

  public static IPresenterFeedPostBannerTGB proxyPresenterFeedPostBannerTGB(
      FeedModule instance,
      ICacheFeed cacheFeed,
      WeakReference<ILibLivebroadcastListener> refLibListener) {
    return Preconditions.checkNotNull(
        instance.presenterFeedPostBannerTGB(cacheFeed, refLibListener),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
