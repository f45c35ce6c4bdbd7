/*
 * Supplies IPresenterFeedPostBlockUser by resolving the feed cache and a weak reference to the
 * library listener and passing both to FeedModule.presenterFeedPostBlockUser. The static proxy
 * makes the same call for callers that already hold the two values. Both paths throw if the module
 * returns null.
 */
package org.alrirex.livebroadcast;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

import org.alrirex.livebroadcast.controller.data.memorycache.ICacheFeed;
import org.alrirex.livebroadcast.view.presenter.IPresenterFeedPostBlockUser;

public final class FeedModule_PresenterFeedPostBlockUserFactory
    implements Factory<IPresenterFeedPostBlockUser> {
  private final FeedModule module;

  private final Provider<ICacheFeed> cacheFeedProvider;

  /**
   * Holds a provider of a WeakReference rather than of the listener. Whether the listener is still
   * alive is not checked here.
   */
  private final Provider<WeakReference<ILibLivebroadcastListener>> refLibListenerProvider;

  public FeedModule_PresenterFeedPostBlockUserFactory(
      FeedModule module,
      Provider<ICacheFeed> cacheFeedProvider,
      Provider<WeakReference<ILibLivebroadcastListener>> refLibListenerProvider) {
    this.module = module;
    this.cacheFeedProvider = cacheFeedProvider;
    this.refLibListenerProvider = refLibListenerProvider;
  }

  @Override
  public IPresenterFeedPostBlockUser get() {
    // No result is stored. Each call asks both providers again, cache first, and calls the module
    // again; a null result raises NullPointerException with the given message.
    return Preconditions.checkNotNull(
        module.presenterFeedPostBlockUser(cacheFeedProvider.get(), refLibListenerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FeedModule_PresenterFeedPostBlockUserFactory create(
      FeedModule module,
      Provider<ICacheFeed> cacheFeedProvider,
      Provider<WeakReference<ILibLivebroadcastListener>> refLibListenerProvider) {
    return new FeedModule_PresenterFeedPostBlockUserFactory(
        module, cacheFeedProvider, refLibListenerProvider);
  }

  public static IPresenterFeedPostBlockUser proxyPresenterFeedPostBlockUser(
      FeedModule instance,
      ICacheFeed cacheFeed,
      WeakReference<ILibLivebroadcastListener> refLibListener) {
    return Preconditions.checkNotNull(
        instance.presenterFeedPostBlockUser(cacheFeed, refLibListener),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
