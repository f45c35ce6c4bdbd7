/*
 * Delivers the feed advertisement presenter, typed as IPresenterFeedPostBannerNewTGB. It does so
 * by passing the feed cache and a weak reference to the library listener to
 * FeedModule.presenterFeedAdvertisement. On every call, get() resolves both providers, invokes the
 * module and checks the result for null.
 */
package org.alrirex.livebroadcast;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

import org.alrirex.livebroadcast.controller.data.memorycache.ICacheFeed;
import org.alrirex.livebroadcast.view.presenter.IPresenterFeedPostBannerNewTGB;

public final class FeedModule_PresenterFeedAdvertisementFactory implements Factory<IPresenterFeedPostBannerNewTGB> {
  private final FeedModule module;

  private final Provider<ICacheFeed> cacheFeedProvider;

  /**
   * Yields the WeakReference itself. This factory never calls get() on it, so whether the listener
   * is still reachable is left to the presenter that receives it.
   */
  private final Provider<WeakReference<ILibLivebroadcastListener>> refLibListenerProvider;

  public FeedModule_PresenterFeedAdvertisementFactory(FeedModule module,
      Provider<ICacheFeed> cacheFeedProvider,
      Provider<WeakReference<ILibLivebroadcastListener>> refLibListenerProvider) {
    this.module = module;
    this.cacheFeedProvider = cacheFeedProvider;
    this.refLibListenerProvider = refLibListenerProvider;
  }

  @Override
  public IPresenterFeedPostBannerNewTGB get() {
    // A null presenter from the module raises a NullPointerException with the fixed message rather
    // than being returned.
    return Preconditions.checkNotNull(
        module.presenterFeedAdvertisement(cacheFeedProvider.get(), refLibListenerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FeedModule_PresenterFeedAdvertisementFactory create(FeedModule module,
      Provider<ICacheFeed> cacheFeedProvider,
      Provider<WeakReference<ILibLivebroadcastListener>> refLibListenerProvider) {
    return new FeedModule_PresenterFeedAdvertisementFactory(module, cacheFeedProvider, refLibListenerProvider);
  }

  public static IPresenterFeedPostBannerNewTGB proxyPresenterFeedAdvertisement(FeedModule instance,
      ICacheFeed cacheFeed,
      WeakReference<ILibLivebroadcastListener> refLibListener) {
    return Preconditions.checkNotNull(
        instance.presenterFeedAdvertisement(cacheFeed, refLibListener), "Cannot return null from a non-@Nullable @Provides method");
  }
}
