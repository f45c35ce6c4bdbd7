/*
 * Produces the native feed presenter by resolving the feed cache and a weak reference to the
 * library listener and passing them to the module's matching provision method. The static proxy
 * runs the same call with values that are already resolved. Both it and get() throw when the
 * module returns null.
 */
package org.alrirex.livebroadcast;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

import org.alrirex.livebroadcast.controller.data.memorycache.ICacheFeed;
import org.alrirex.livebroadcast.view.presenter.IPresenterFeedYandexNative;

public final class FeedModule_PresenterFeedYandexNativeFactory
    implements Factory<IPresenterFeedYandexNative> {
  private final FeedModule module;

  private final Provider<ICacheFeed> cacheFeedProvider;

  /**
   * Supplies the listener wrapped in a WeakReference. This factory never reads the referent, so a
   * collected listener goes unnoticed here.
   */
  private final Provider<WeakReference<ILibLivebroadcastListener>> refLibListenerProvider;

  public FeedModule_PresenterFeedYandexNativeFactory(
      FeedModule module,
      Provider<ICacheFeed> cacheFeedProvider,
      Provider<WeakReference<ILibLivebroadcastListener>> refLibListenerProvider) {
    this.module = module;
    this.cacheFeedProvider = cacheFeedProvider;
    this.refLibListenerProvider = refLibListenerProvider;
  }

  @Override
  public IPresenterFeedYandexNative get() {
    // Each call resolves the cache first, then the listener reference, and asks the module again,
    // keeping no result. A null result raises NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.presenterFeedYandexNative(cacheFeedProvider.get(), refLibListenerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FeedModule_PresenterFeedYandexNativeFactory create(
      FeedModule module,
      Provider<ICacheFeed> cacheFeedProvider,
      Provider<WeakReference<ILibLivebroadcastListener>> refLibListenerProvider) {
    return new FeedModule_PresenterFeedYandexNativeFactory(
        module, cacheFeedProvider, refLibListenerProvider);
  }

  public static IPresenterFeedYandexNative proxyPresenterFeedYandexNative(
      FeedModule instance,
      ICacheFeed cacheFeed,
      WeakReference<ILibLivebroadcastListener> refLibListener) {
    return Preconditions.checkNotNull(
        instance.presenterFeedYandexNative(cacheFeed, refLibListener),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
