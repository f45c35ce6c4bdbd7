/*
 * Supplies IRepositorySearchPopular objects to Dagger by calling
 * FeedModule.repositorySearchPopular with a search-popular cache, a feed API and a feed cache
 * taken from three providers. The component obtains the factory through create, and each get()
 * resolves the providers and calls the module method. proxyRepositorySearchPopular makes the same
 * call with ready-made arguments instead of providers. Both paths reject a null result.
 */
package org.alrirex.livebroadcast;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.alrirex.livebroadcast.controller.data.memorycache.ICacheFeed;
import org.alrirex.livebroadcast.controller.data.memorycache.ICacheSearchPopular;
import org.alrirex.livebroadcast.controller.data.network.IApiFeed;
import org.alrirex.livebroadcast.controller.data.repository.IRepositorySearchPopular;

public final class FeedModule_RepositorySearchPopularFactory implements Factory<IRepositorySearchPopular> {
  private final FeedModule module;

  private final Provider<ICacheSearchPopular> cacheSearchPopularProvider;

  private final Provider<IApiFeed> apiFeedProvider;

  private final Provider<ICacheFeed> cacheFeedProvider;

  /**
   * The providers are only stored here; none of them is resolved until get() runs.
   */
  public FeedModule_RepositorySearchPopularFactory(
      FeedModule module,
      Provider<ICacheSearchPopular> cacheSearchPopularProvider,
      Provider<IApiFeed> apiFeedProvider,
      Provider<ICacheFeed> cacheFeedProvider) {
    this.module = module;
    this.cacheSearchPopularProvider = cacheSearchPopularProvider;
    this.apiFeedProvider = apiFeedProvider;
    this.cacheFeedProvider = cacheFeedProvider;
  }

  @Override
  public IRepositorySearchPopular get() {
    // The factory keeps no result, so every get() resolves all three providers again and calls the
    // module method again. A null return makes checkNotNull throw NullPointerException with the
    // message below instead of passing null on to the caller.
    return Preconditions.checkNotNull(
        module.repositorySearchPopular(
            cacheSearchPopularProvider.get(), apiFeedProvider.get(), cacheFeedProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that only forwards to the constructor. The arguments must be in the same
   * order as the module method's parameters.
   */
  public static FeedModule_RepositorySearchPopularFactory create(
      FeedModule module,
      Provider<ICacheSearchPopular> cacheSearchPopularProvider,
      Provider<IApiFeed> apiFeedProvider,
      Provider<ICacheFeed> cacheFeedProvider) {
    return new FeedModule_RepositorySearchPopularFactory(
        module, cacheSearchPopularProvider, apiFeedProvider, cacheFeedProvider);
  }

  /** Proxies {@link FeedModule#repositorySearchPopular(ICacheSearchPopular, IApiFeed, ICacheFeed)}. */
  public static IRepositorySearchPopular proxyRepositorySearchPopular(
      FeedModule instance,
      ICacheSearchPopular cacheSearchPopular,
      IApiFeed apiFeed,
      ICacheFeed cacheFeed) {
    // Same call and same null check as get(), but the caller supplies the three dependencies, so
    // no provider is consulted.
    return Preconditions.checkNotNull(
        instance.repositorySearchPopular(cacheSearchPopular, apiFeed, cacheFeed),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
