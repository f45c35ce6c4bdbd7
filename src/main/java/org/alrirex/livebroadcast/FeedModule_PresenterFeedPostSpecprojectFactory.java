/*
 * Builds IPresenterFeedPostSpecproject from the feed cache and a weak reference to the library
 * listener by calling FeedModule.presenterFeedPostSpecproject. The factory holds only providers,
 * so get() resolves fresh values on each call, while the static proxy takes them already resolved.
 * Both reject a null presenter.
 */
package org.alrirex.livebroadcast;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

import org.alrirex.livebroadcast.controller.data.memorycache.ICacheFeed;
import org.alrirex.livebroadcast.view.presenter.IPresenterFeedPostSpecproject;

public final class FeedModule_PresenterFeedPostSpecprojectFactory
    implements Factory<IPresenterFeedPostSpecproject> {
  private final FeedModule module;

  private final Provider<ICacheFeed> cacheFeedProvider;

  /**
   * Holds a provider of the WeakReference, not of the listener itself. A reference whose listener
   * has been collected is still handed on.
   */
  private final Provider<WeakReference<ILibLivebroadcastListener>> refLibListenerProvider;

  public FeedModule_PresenterFeedPostSpecprojectFactory(
      FeedModule module,
      Provider<ICacheFeed> cacheFeedProvider,
      Provider<WeakReference<ILibLivebroadcastListener>> refLibListenerProvider) {
    this.module = module;
    this.cacheFeedProvider = cacheFeedProvider;
    this.refLibListenerProvider = refLibListenerProvider;
  }

  @Override
  public IPresenterFeedPostSpecproject get() {
    // The cache provider is queried before the listener provider. If the module returns null,
    // NullPointerException is thrown with the message below.
    return Preconditions.checkNotNull(
        module.presenterFeedPostSpecproject(cacheFeedProvider.get(), refLibListenerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FeedModule_PresenterFeedPostSpecprojectFactory create(
      FeedModule module,
      Provider<ICacheFeed> cacheFeedProvider,
      Provider<WeakReference<ILibLivebroadcastListener>> refLibListenerProvider) {
    return new FeedModule_PresenterFeedPostSpecprojectFactory(
        module, cacheFeedProvider, refLibListenerProvider);
  }

  public static IPresenterFeedPostSpecproject proxyPresenterFeedPostSpecproject(
      FeedModule instance,
      ICacheFeed cacheFeed,
      WeakReference<ILibLivebroadcastListener> refLibListener) {
    return Preconditions.checkNotNull(
        instance.presenterFeedPostSpecproject(cacheFeed, refLibListener),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
