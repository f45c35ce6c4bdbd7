/*
 * Builds the main feed presenter, which needs the most collaborators of these factories. They are
 * two feed repositories plus the popular-search repository, the feed cache, the filter popup-list
 * cache and the filter cache. There are also four helpers, for dialogs, search state, filter item
 * types and feed requests, and a weak reference to the library listener. All eleven providers are
 * captured by the constructor and resolved only inside get(), after which FeedModule.presenterFeed
 * receives them in one call. Each get() repeats the whole resolution and module call, and a null
 * presenter becomes a NullPointerException with the fixed message.
 */
package org.alrirex.livebroadcast;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

import org.alrirex.livebroadcast.controller.data.memorycache.ICacheFeed;
import org.alrirex.livebroadcast.controller.data.memorycache.ICacheFeedFilter;
import org.alrirex.livebroadcast.controller.data.memorycache.ICacheFeedFilterPopupList;
import org.alrirex.livebroadcast.controller.data.repository.IRepositoryFeed;
import org.alrirex.livebroadcast.controller.data.repository.IRepositoryFeedSearch;
import org.alrirex.livebroadcast.controller.data.repository.IRepositorySearchPopular;
import org.alrirex.livebroadcast.view.presenter.IPresenterFeed;
import org.alrirex.livebroadcast.view.utils.IHelperDialog;
import org.alrirex.livebroadcast.view.utils.IHelperFeedRequest;
import org.alrirex.livebroadcast.view.utils.IHelperFilterItemsType;
import org.alrirex.livebroadcast.view.utils.IHelperSearchState;

public final class FeedModule_PresenterFeedFactory implements Factory<IPresenterFeed> {
  private final FeedModule module;

  /**
   * The provider fields follow the parameter order of FeedModule.presenterFeed. The constructor,
   * create(), get() and the proxy all use that same order, so the four long argument lists can be
   * compared line by line.
   */
  private final Provider<IRepositoryFeed> repositoryFeedProvider;

  private final Provider<IRepositoryFeedSearch> repositoryFeedSearchProvider;

  private final Provider<IRepositorySearchPopular> repositorySearchPopularProvider;

  private final Provider<ICacheFeed> cacheFeedProvider;

  private final Provider<ICacheFeedFilterPopupList> cacheFeedFilterPopupListProvider;

  private final Provider<ICacheFeedFilter> cacheFeedFilterProvider;

  private final Provider<IHelperDialog> helperDialogProvider;

  private final Provider<IHelperSearchState> helperSearchStateProvider;

  private final Provider<IHelperFilterItemsType> helperFilterItemsTypeProvider;

  /**
   * Holds a provider of a WeakReference, not of the listener itself. The reference is passed on as
   * is and never dereferenced in this factory.
   */
  private final Provider<WeakReference<ILibLivebroadcastListener>> refLibListenerProvider;

  private final Provider<IHelperFeedRequest> helperFeedRequestProvider;

  public FeedModule_PresenterFeedFactory(FeedModule module,
      Provider<IRepositoryFeed> repositoryFeedProvider,
      Provider<IRepositoryFeedSearch> repositoryFeedSearchProvider,
      Provider<IRepositorySearchPopular> repositorySearchPopularProvider,
      Provider<ICacheFeed> cacheFeedProvider,
      Provider<ICacheFeedFilterPopupList> cacheFeedFilterPopupListProvider,
      Provider<ICacheFeedFilter> cacheFeedFilterProvider,
      Provider<IHelperDialog> helperDialogProvider,
      Provider<IHelperSearchState> helperSearchStateProvider,
      Provider<IHelperFilterItemsType> helperFilterItemsTypeProvider,
      Provider<WeakReference<ILibLivebroadcastListener>> refLibListenerProvider,
      Provider<IHelperFeedRequest> helperFeedRequestProvider) {
    // These are assignments only: no provider is invoked and none is checked for null. A null
    // provider therefore shows up as a NullPointerException at the first get().
    this.module = module;
    this.repositoryFeedProvider = repositoryFeedProvider;
    this.repositoryFeedSearchProvider = repositoryFeedSearchProvider;
    this.repositorySearchPopularProvider = repositorySearchPopularProvider;
    this.cacheFeedProvider = cacheFeedProvider;
    this.cacheFeedFilterPopupListProvider = cacheFeedFilterPopupListProvider;
    this.cacheFeedFilterProvider = cacheFeedFilterProvider;
    this.helperDialogProvider = helperDialogProvider;
    this.helperSearchStateProvider = helperSearchStateProvider;
    this.helperFilterItemsTypeProvider = helperFilterItemsTypeProvider;
    this.refLibListenerProvider = refLibListenerProvider;
    this.helperFeedRequestProvider = helperFeedRequestProvider;
  }

  @Override
  public IPresenterFeed get() {
    // The eleven providers are queried left to right, repositories first and the feed-request
    // helper last. If any provider throws, the later ones are not queried and presenterFeed is not
    // reached. Nothing is cached, so two get() calls ask every provider twice and call
    // presenterFeed twice. Whether they return the same presenter depends on the providers and the
    // module.
    return Preconditions.checkNotNull(
        module.presenterFeed(repositoryFeedProvider.get(), repositoryFeedSearchProvider.get(), repositorySearchPopularProvider.get(), cacheFeedProvider.get(), cacheFeedFilterPopupListProvider.get(), cacheFeedFilterProvider.get(), helperDialogProvider.get(), helperSearchStateProvider.get(), helperFilterItemsTypeProvider.get(), refLibListenerProvider.get(), helperFeedRequestProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor, with the same eleven providers in the same order; it resolves
   * nothing.
   */
  public static FeedModule_PresenterFeedFactory create(FeedModule module,
      Provider<IRepositoryFeed> repositoryFeedProvider,
      Provider<IRepositoryFeedSearch> repositoryFeedSearchProvider,
      Provider<IRepositorySearchPopular> repositorySearchPopularProvider,
      Provider<ICacheFeed> cacheFeedProvider,
      Provider<ICacheFeedFilterPopupList> cacheFeedFilterPopupListProvider,
      Provider<ICacheFeedFilter> cacheFeedFilterProvider,
      Provider<IHelperDialog> helperDialogProvider,
      Provider<IHelperSearchState> helperSearchStateProvider,
      Provider<IHelperFilterItemsType> helperFilterItemsTypeProvider,
      Provider<WeakReference<ILibLivebroadcastListener>> refLibListenerProvider,
      Provider<IHelperFeedRequest> helperFeedRequestProvider) {
    return new FeedModule_PresenterFeedFactory(module, repositoryFeedProvider, repositoryFeedSearchProvider, repositorySearchPopularProvider, cacheFeedProvider, cacheFeedFilterPopupListProvider, cacheFeedFilterProvider, helperDialogProvider, helperSearchStateProvider, helperFilterItemsTypeProvider, refLibListenerProvider, helperFeedRequestProvider);
  }

  /**
   * Calls presenterFeed directly with instances the caller has already obtained, bypassing the
   * providers but keeping the non-null check on the result.
   */
  public static IPresenterFeed proxyPresenterFeed(FeedModule instance,
      IRepositoryFeed repositoryFeed,
      IRepositoryFeedSearch repositoryFeedSearch,
      IRepositorySearchPopular repositorySearchPopular,
      ICacheFeed cacheFeed,
      ICacheFeedFilterPopupList cacheFeedFilterPopupList,
      ICacheFeedFilter cacheFeedFilter,
      IHelperDialog helperDialog,
      IHelperSearchState helperSearchState,
      IHelperFilterItemsType helperFilterItemsType,
      WeakReference<ILibLivebroadcastListener> refLibListener,
      IHelperFeedRequest helperFeedRequest) {
    return Preconditions.checkNotNull(
        instance.presenterFeed(repositoryFeed, repositoryFeedSearch, repositorySearchPopular, cacheFeed, cacheFeedFilterPopupList, cacheFeedFilter, helperDialog, helperSearchState, helperFilterItemsType, refLibListener, helperFeedRequest), "Cannot return null from a non-@Nullable @Provides method");
  }
}
