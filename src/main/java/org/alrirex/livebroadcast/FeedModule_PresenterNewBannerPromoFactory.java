/*
 * Builds the new-banner-promo presenter from the feed cache and a weak reference to the library
 * listener. Both come from providers on each get() and go to the feed module in that order. A null
 * from the module becomes a NullPointerException. create() gives the same result through a factory
 * object, and the static proxy does so from arguments that are already resolved.
 */
package org.alrirex.livebroadcast;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

import org.alrirex.livebroadcast.controller.data.memorycache.ICacheFeed;
import org.alrirex.livebroadcast.view.presenter.IPresenterNewBannerPromo;

public final class FeedModule_PresenterNewBannerPromoFactory implements Factory<IPresenterNewBannerPromo> {
  private final FeedModule module;

  private final Provider<ICacheFeed> cacheFeedProvider;

  /**
   * The listener arrives wrapped in a WeakReference. This factory passes the wrapper on and never
   * dereferences it.
   */
  private final Provider<WeakReference<ILibLivebroadcastListener>> refLibListenerProvider;

  public FeedModule_PresenterNewBannerPromoFactory(FeedModule module,
      Provider<ICacheFeed> cacheFeedProvider,
      Provider<WeakReference<ILibLivebroadcastListener>> refLibListenerProvider) {
    this.module = module;
    this.cacheFeedProvider = cacheFeedProvider;
    this.refLibListenerProvider = refLibListenerProvider;
  }

  @Override
  public IPresenterNewBannerPromo get() {
    // Java evaluates arguments left to right, so the feed cache provider is queried before the
    // listener provider. Each get() asks both providers again and calls the module again.
    return Preconditions.checkNotNull(
        module.presenterNewBannerPromo(cacheFeedProvider.get(), refLibListenerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FeedModule_PresenterNewBannerPromoFactory create(FeedModule module,
      Provider<ICacheFeed> cacheFeedProvider,
      Provider<WeakReference<ILibLivebroadcastListener>> refLibListenerProvider) {
    return new FeedModule_PresenterNewBannerPromoFactory(module, cacheFeedProvider, refLibListenerProvider);
  }

  /**
   * For callers that already hold both arguments. No providers are involved.
   */
  public static IPresenterNewBannerPromo proxyPresenterNewBannerPromo(FeedModule instance,
      ICacheFeed cacheFeed, WeakReference<ILibLivebroadcastListener> refLibListener) {
    return Preconditions.checkNotNull(instance.presenterNewBannerPromo(cacheFeed, refLibListener), "Cannot return null from a non-@Nullable @Provides method");
  }
}
