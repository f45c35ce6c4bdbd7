/*
 * Builds IPresenterFeedPremiumList from the navigator and the premium-list repository by calling
 * FeedModule.presenterFeedPremiumList. It can do this through get() with providers or through the
 * static proxy with resolved values. Both paths reject a null presenter.
 */
package org.alrirex.livebroadcast;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.alrirex.livebroadcast.controller.data.repository.IRepositoryPremiumList;
import org.alrirex.livebroadcast.view.presenter.IPresenterFeedPremiumList;

public final class FeedModule_PresenterFeedPremiumListFactory
    implements Factory<IPresenterFeedPremiumList> {
  private final FeedModule module;

  private final Provider<INavigatorLivebroadcast> navigatorProvider;

  /**
   * Provides the IRepositoryPremiumList that the module takes as its second argument, after the
   * navigator.
   */
  private final Provider<IRepositoryPremiumList> repositoryProvider;

  public FeedModule_PresenterFeedPremiumListFactory(
      FeedModule module,
      Provider<INavigatorLivebroadcast> navigatorProvider,
      Provider<IRepositoryPremiumList> repositoryProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IPresenterFeedPremiumList get() {
    // Queries the navigator provider first and the repository provider second, then calls the
    // module again on each call. If the module returns null, NullPointerException is thrown with
    // the message below.
    return Preconditions.checkNotNull(
        module.presenterFeedPremiumList(navigatorProvider.get(), repositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FeedModule_PresenterFeedPremiumListFactory create(
      FeedModule module,
      Provider<INavigatorLivebroadcast> navigatorProvider,
      Provider<IRepositoryPremiumList> repositoryProvider) {
    return new FeedModule_PresenterFeedPremiumListFactory(
        module, navigatorProvider, repositoryProvider);
  }

  public static IPresenterFeedPremiumList proxyPresenterFeedPremiumList(
      FeedModule instance, INavigatorLivebroadcast navigator, IRepositoryPremiumList repository) {
    return Preconditions.checkNotNull(
        instance.presenterFeedPremiumList(navigator, repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
