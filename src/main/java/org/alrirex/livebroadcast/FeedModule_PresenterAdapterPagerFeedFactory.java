/*
 * Produces the pager-feed adapter presenter by combining the feed cache with the plain feed
 * repository and the search repository through FeedModule.presenterAdapterPagerFeed. The three
 * providers are held unchanged and are only queried inside get(), one after another in argument
 * order. Their own behaviour therefore decides whether the presenter gets shared or fresh
 * instances. Each get() calls the module again and fails with a NullPointerException if it returns
 * null.
 */
package org.alrirex.livebroadcast;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.alrirex.livebroadcast.controller.data.memorycache.ICacheFeed;
import org.alrirex.livebroadcast.controller.data.repository.IRepositoryFeed;
import org.alrirex.livebroadcast.controller.data.repository.IRepositoryFeedSearch;
import org.alrirex.livebroadcast.view.presenter.IPresenterAdapterPagerFeed;

public final class FeedModule_PresenterAdapterPagerFeedFactory implements Factory<IPresenterAdapterPagerFeed> {
  private final FeedModule module;

  private final Provider<ICacheFeed> cacheFeedProvider;

  private final Provider<IRepositoryFeed> repositoryFeedProvider;

  private final Provider<IRepositoryFeedSearch> repositoryFeedSearchProvider;

  public FeedModule_PresenterAdapterPagerFeedFactory(FeedModule module,
      Provider<ICacheFeed> cacheFeedProvider,
      Provider<IRepositoryFeed> repositoryFeedProvider,
      Provider<IRepositoryFeedSearch> repositoryFeedSearchProvider) {
    // Nothing is validated here. A null module or provider is stored as is and only fails once
    // get() dereferences it.
    this.module = module;
    this.cacheFeedProvider = cacheFeedProvider;
    this.repositoryFeedProvider = repositoryFeedProvider;
    this.repositoryFeedSearchProvider = repositoryFeedSearchProvider;
  }

  @Override
  public IPresenterAdapterPagerFeed get() {
    return Preconditions.checkNotNull(
        module.presenterAdapterPagerFeed(cacheFeedProvider.get(), repositoryFeedProvider.get(), repositoryFeedSearchProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FeedModule_PresenterAdapterPagerFeedFactory create(FeedModule module,
      Provider<ICacheFeed> cacheFeedProvider,
      Provider<IRepositoryFeed> repositoryFeedProvider,
      Provider<IRepositoryFeedSearch> repositoryFeedSearchProvider) {
    return new FeedModule_PresenterAdapterPagerFeedFactory(module, cacheFeedProvider, repositoryFeedProvider, repositoryFeedSearchProvider);
  }

  /**
   * Mirrors get() but takes resolved arguments, so a caller can supply specific repositories
   * directly.
   */
  public static IPresenterAdapterPagerFeed proxyPresenterAdapterPagerFeed(FeedModule instance,
      ICacheFeed cacheFeed,
      IRepositoryFeed repositoryFeed,
      IRepositoryFeedSearch repositoryFeedSearch) {
    return Preconditions.checkNotNull(
        instance.presenterAdapterPagerFeed(cacheFeed, repositoryFeed, repositoryFeedSearch), "Cannot return null from a non-@Nullable @Provides method");
  }
}
