/*
 * Builds an IPresenterAdapterComments from the feed cache and a weak reference to the library
 * listener, with the same wiring as the carousel presenter factory. get() resolves both from their
 * providers and calls FeedModule.presenterAdapterComments(), rejecting a null presenter; the
 * static proxy accepts resolved values instead.
 */
package org.alrirex.livebroadcast;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

import org.alrirex.livebroadcast.controller.data.memorycache.ICacheFeed;
import org.alrirex.livebroadcast.view.presenter.IPresenterAdapterComments;

public final class FeedModule_PresenterAdapterCommentsFactory
    implements Factory<IPresenterAdapterComments> {
  private final FeedModule module;

  private final Provider<ICacheFeed> cacheFeedProvider;

  /**
   * Weak listener reference handed to the comments presenter; a cleared referent means the
   * listener was collected, so the presenter must handle that case.
   */
  private final Provider<WeakReference<ILibLivebroadcastListener>> refLibListenerProvider;

  public FeedModule_PresenterAdapterCommentsFactory(
      FeedModule module,
      Provider<ICacheFeed> cacheFeedProvider,
      Provider<WeakReference<ILibLivebroadcastListener>> refLibListenerProvider) {
    this.module = module;
    this.cacheFeedProvider = cacheFeedProvider;
    this.refLibListenerProvider = refLibListenerProvider;
  }

  @Override
  public IPresenterAdapterComments get() {
    // The cache is resolved before the listener reference, by Java's left-to-right argument order.
    // Because the factory holds no presenter, every get() builds or fetches a new one through the
    // module.
    return Preconditions.checkNotNull(
        module.presenterAdapterComments(cacheFeedProvider.get(), refLibListenerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FeedModule_PresenterAdapterCommentsFactory create(
      FeedModule module,
      Provider<ICacheFeed> cacheFeedProvider,
      Provider<WeakReference<ILibLivebroadcastListener>> refLibListenerProvider) {
    return new FeedModule_PresenterAdapterCommentsFactory(
        module, cacheFeedProvider, refLibListenerProvider);
  }

  /**
   * Skips both providers and passes the given values straight to the module; only the returned
   * presenter gets the null check.
   */
  public static IPresenterAdapterComments proxyPresenterAdapterComments(
      FeedModule instance,
      ICacheFeed cacheFeed,
      WeakReference<ILibLivebroadcastListener> refLibListener) {
    return Preconditions.checkNotNull(
        instance.presenterAdapterComments(cacheFeed, refLibListener),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
