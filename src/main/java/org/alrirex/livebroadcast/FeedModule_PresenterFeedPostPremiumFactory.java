/*
 * Supplies IPresenterFeedPostPremium by resolving a premium-item repository, the navigator and the
 * feed cache, then passing them to FeedModule.presenterFeedPostPremium. The argument order is
 * repository, navigator, cache, so here the cache comes last, unlike the other post presenters in
 * this package, where it comes first. get() and the static proxy follow the same non-null rule.
 */
package org.alrirex.livebroadcast;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.alrirex.livebroadcast.controller.data.memorycache.ICacheFeed;
import org.alrirex.livebroadcast.controller.data.repository.IRepositoryPremiumItem;
import org.alrirex.livebroadcast.view.presenter.IPresenterFeedPostPremium;

public final class FeedModule_PresenterFeedPostPremiumFactory
    implements Factory<IPresenterFeedPostPremium> {
  private final FeedModule module;

  /**
   * Source of the premium-item repository, which is the first argument to the module method.
   */
  private final Provider<IRepositoryPremiumItem> repositoryPremiumItemProvider;

  private final Provider<INavigatorLivebroadcast> navigatorProvider;

  private final Provider<ICacheFeed> cacheFeedProvider;

  public FeedModule_PresenterFeedPostPremiumFactory(
      FeedModule module,
      Provider<IRepositoryPremiumItem> repositoryPremiumItemProvider,
      Provider<INavigatorLivebroadcast> navigatorProvider,
      Provider<ICacheFeed> cacheFeedProvider) {
    this.module = module;
    this.repositoryPremiumItemProvider = repositoryPremiumItemProvider;
    this.navigatorProvider = navigatorProvider;
    this.cacheFeedProvider = cacheFeedProvider;
  }

  @Override
  public IPresenterFeedPostPremium get() {
    // On every call the providers are queried left to right, repository, navigator, then cache,
    // and the module method runs again. A null result throws NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
        module.presenterFeedPostPremium(
            repositoryPremiumItemProvider.get(), navigatorProvider.get(), cacheFeedProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FeedModule_PresenterFeedPostPremiumFactory create(
      FeedModule module,
      Provider<IRepositoryPremiumItem> repositoryPremiumItemProvider,
      Provider<INavigatorLivebroadcast> navigatorProvider,
      Provider<ICacheFeed> cacheFeedProvider) {
    return new FeedModule_PresenterFeedPostPremiumFactory(
        module, repositoryPremiumItemProvider, navigatorProvider, cacheFeedProvider);
  }

  /**
   * Direct path for values that are already resolved. It keeps the same argument order and the
   * same null check as get().
   */
  public static IPresenterFeedPostPremium proxyPresenterFeedPostPremium(
      FeedModule instance,
      IRepositoryPremiumItem repositoryPremiumItem,
      INavigatorLivebroadcast navigator,
      ICacheFeed cacheFeed) {
    return Preconditions.checkNotNull(
        instance.presenterFeedPostPremium(repositoryPremiumItem, navigator, cacheFeed),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
