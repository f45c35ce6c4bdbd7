/*
 * Dagger factory for IRepositoryStories that passes a feed API and a feed cache, each taken from
 * its provider, into FeedModule.repositoryStories. get() resolves both providers on every call.
 * create wraps the constructor for the component. proxyRepositoryStories calls the module directly
 * with supplied arguments.
 */
package org.alrirex.livebroadcast;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.alrirex.livebroadcast.controller.data.memorycache.ICacheFeed;
import org.alrirex.livebroadcast.controller.data.network.IApiFeed;
import org.alrirex.livebroadcast.controller.data.repository.IRepositoryStories;

public final class FeedModule_RepositoryStoriesFactory implements Factory<IRepositoryStories> {
  private final FeedModule module;

  private final Provider<IApiFeed> apiFeedProvider;

  private final Provider<ICacheFeed> cacheFeedProvider;

  public FeedModule_RepositoryStoriesFactory(
      FeedModule module,
      Provider<IApiFeed> apiFeedProvider,
      Provider<ICacheFeed> cacheFeedProvider) {
    this.module = module;
    this.apiFeedProvider = apiFeedProvider;
    this.cacheFeedProvider = cacheFeedProvider;
  }

  @Override
  public IRepositoryStories get() {
    // Nothing is cached between calls, so every call resolves both providers and asks the module
    // again. A null from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.repositoryStories(apiFeedProvider.get(), cacheFeedProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FeedModule_RepositoryStoriesFactory create(
      FeedModule module,
      Provider<IApiFeed> apiFeedProvider,
      Provider<ICacheFeed> cacheFeedProvider) {
    // Keeps the argument order the constructor expects: module first, then the API provider, then
    // the cache provider.
    return new FeedModule_RepositoryStoriesFactory(module, apiFeedProvider, cacheFeedProvider);
  }

  /** Proxies {@link FeedModule#repositoryStories(IApiFeed, ICacheFeed)}. */
  public static IRepositoryStories proxyRepositoryStories(
      FeedModule instance,
      IApiFeed apiFeed,
      ICacheFeed cacheFeed) {
    // Skips the providers and passes the given API and cache directly, with the same rejection of
    // a null result as get().
    return Preconditions.checkNotNull(
        instance.repositoryStories(apiFeed, cacheFeed),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
