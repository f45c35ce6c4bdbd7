/*
 * Builds an IHelperFeedRequest from three collaborators: an ICacheFeed, an IRepositoryFeed and an
 * IRepositoryFeedSearch. get() resolves each one from its provider and passes all three to
 * FeedModule.helperFeedRequest(), then rejects a null result. The static proxy skips the providers
 * and takes already-resolved collaborators, for callers that have them in hand. The factory keeps
 * no state beyond the module and the three providers, so any reuse of the collaborators depends on
 * those providers.
 */
package org.alrirex.livebroadcast;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.alrirex.livebroadcast.controller.data.memorycache.ICacheFeed;
import org.alrirex.livebroadcast.controller.data.repository.IRepositoryFeed;
import org.alrirex.livebroadcast.controller.data.repository.IRepositoryFeedSearch;
import org.alrirex.livebroadcast.view.utils.IHelperFeedRequest;

public final class FeedModule_HelperFeedRequestFactory implements Factory<IHelperFeedRequest> {
  private final FeedModule module;

  /**
   * Supplies the feed cache; it is asked once per get() call and is never read ahead of time.
   */
  private final Provider<ICacheFeed> cacheFeedProvider;

  /**
   * Supplies the main feed repository passed as the second module argument.
   */
  private final Provider<IRepositoryFeed> repositoryFeedProvider;

  /**
   * Supplies the search repository passed as the third module argument.
   */
  private final Provider<IRepositoryFeedSearch> repositoryFeedSearchProvider;

  public FeedModule_HelperFeedRequestFactory(
      FeedModule module,
      Provider<ICacheFeed> cacheFeedProvider,
      Provider<IRepositoryFeed> repositoryFeedProvider,
      Provider<IRepositoryFeedSearch> repositoryFeedSearchProvider) {
    this.module = module;
    this.cacheFeedProvider = cacheFeedProvider;
    this.repositoryFeedProvider = repositoryFeedProvider;
    this.repositoryFeedSearchProvider = repositoryFeedSearchProvider;
  }

  @Override
  public IHelperFeedRequest get() {
    // Java evaluates the arguments left to right, so the cache is fetched first, then the feed
    // repository, then the search repository; if any provider throws, helperFeedRequest is never
    // reached. A null helper throws NullPointerException.
    return Preconditions.checkNotNull(
        module.helperFeedRequest(
            cacheFeedProvider.get(),
            repositoryFeedProvider.get(),
            repositoryFeedSearchProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FeedModule_HelperFeedRequestFactory create(
      FeedModule module,
      Provider<ICacheFeed> cacheFeedProvider,
      Provider<IRepositoryFeed> repositoryFeedProvider,
      Provider<IRepositoryFeedSearch> repositoryFeedSearchProvider) {
    return new FeedModule_HelperFeedRequestFactory(
        module, cacheFeedProvider, repositoryFeedProvider, repositoryFeedSearchProvider);
  }

  /**
   * Takes the three collaborators directly, so no provider is consulted; null checks apply only to
   * the returned helper, not to the arguments passed in.
   */
  public static IHelperFeedRequest proxyHelperFeedRequest(
      FeedModule instance,
      ICacheFeed cacheFeed,
      IRepositoryFeed repositoryFeed,
      IRepositoryFeedSearch repositoryFeedSearch) {
    return Preconditions.checkNotNull(
        instance.helperFeedRequest(cacheFeed, repositoryFeed, repositoryFeedSearch),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
