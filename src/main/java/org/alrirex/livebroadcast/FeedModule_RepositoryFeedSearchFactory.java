/*
 * Creates the feed search repository from the feed cache, a weak reference to the library listener
 * and the feed API. get() pulls these three from their providers in that order and passes them to
 * the feed module. It throws NullPointerException if the module returns null. The static methods
 * give the same construction and the same module call, either without an instance or with resolved
 * values.
 */
package org.alrirex.livebroadcast;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

import org.alrirex.livebroadcast.controller.data.memorycache.ICacheFeed;
import org.alrirex.livebroadcast.controller.data.network.IApiFeed;
import org.alrirex.livebroadcast.controller.data.repository.IRepositoryFeedSearch;

/**
 * Implements Factory, so the search repository is only built when get() is called on this object.
 */
public final class FeedModule_RepositoryFeedSearchFactory implements Factory<IRepositoryFeedSearch> {
  private final FeedModule module;

  private final Provider<ICacheFeed> cacheFeedProvider;

  /**
   * Forwarded as a WeakReference and never unwrapped here.
   */
  private final Provider<WeakReference<ILibLivebroadcastListener>> refLibListenerProvider;

  private final Provider<IApiFeed> apiFeedProvider;

  public FeedModule_RepositoryFeedSearchFactory(FeedModule module,
      Provider<ICacheFeed> cacheFeedProvider,
      Provider<WeakReference<ILibLivebroadcastListener>> refLibListenerProvider,
      Provider<IApiFeed> apiFeedProvider) {
    this.module = module;
    this.cacheFeedProvider = cacheFeedProvider;
    this.refLibListenerProvider = refLibListenerProvider;
    this.apiFeedProvider = apiFeedProvider;
  }

  @Override
  public IRepositoryFeedSearch get() {
    // If the API provider throws, the cache and listener have already been resolved but the module
    // is never called.
    return Preconditions.checkNotNull(
        module.repositoryFeedSearch(cacheFeedProvider.get(), refLibListenerProvider.get(), apiFeedProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FeedModule_RepositoryFeedSearchFactory create(FeedModule module,
      Provider<ICacheFeed> cacheFeedProvider,
      Provider<WeakReference<ILibLivebroadcastListener>> refLibListenerProvider,
      Provider<IApiFeed> apiFeedProvider) {
    return new FeedModule_RepositoryFeedSearchFactory(module, cacheFeedProvider, refLibListenerProvider, apiFeedProvider);
  }

  /**
   * Direct path for callers that hold all three values.
   */
  public static IRepositoryFeedSearch proxyRepositoryFeedSearch(FeedModule instance,
      ICacheFeed cacheFeed, WeakReference<ILibLivebroadcastListener> refLibListener,
      IApiFeed apiFeed) {
    return Preconditions.checkNotNull(instance.repositoryFeedSearch(cacheFeed, refLibListener, apiFeed), "Cannot return null from a non-@Nullable @Provides method");
  }
}
