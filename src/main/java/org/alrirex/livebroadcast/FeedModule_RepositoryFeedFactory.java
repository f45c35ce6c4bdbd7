/*
 * Builds the feed repository from six dependencies: feed cache, feed filter cache, weak library
 * listener, feed API, filter type model and filter item type helper. Each provider is asked for
 * its value only when get() runs, left to right in that order. The six values go to the feed
 * module's repositoryFeed, and the result must be non-null or a NullPointerException with the
 * message below is thrown. create() stores the same providers through a static call, and the proxy
 * makes the module call directly with resolved values.
 */
package org.alrirex.livebroadcast;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

import org.alrirex.livebroadcast.controller.data.memorycache.ICacheFeed;
import org.alrirex.livebroadcast.controller.data.memorycache.ICacheFeedFilter;
import org.alrirex.livebroadcast.controller.data.network.IApiFeed;
import org.alrirex.livebroadcast.controller.data.repository.IRepositoryFeed;
import org.alrirex.livebroadcast.model.feed.ModelFeedFilterType;
import org.alrirex.livebroadcast.view.utils.IHelperFilterItemsType;

/**
 * Keeps no repository instance. Whether repeated get() calls share one repository depends on what
 * the module returns.
 */
public final class FeedModule_RepositoryFeedFactory implements Factory<IRepositoryFeed> {
  private final FeedModule module;

  private final Provider<ICacheFeed> cacheFeedProvider;

  private final Provider<ICacheFeedFilter> cacheFeedFilterProvider;

  private final Provider<WeakReference<ILibLivebroadcastListener>> refLibListenerProvider;

  private final Provider<IApiFeed> apiFeedProvider;

  /**
   * Supplies the ModelFeedFilterType value passed as the module's fifth argument.
   */
  private final Provider<ModelFeedFilterType> modelProvider;

  private final Provider<IHelperFilterItemsType> helperFilterItemsTypeProvider;

  public FeedModule_RepositoryFeedFactory(FeedModule module,
      Provider<ICacheFeed> cacheFeedProvider, Provider<ICacheFeedFilter> cacheFeedFilterProvider,
      Provider<WeakReference<ILibLivebroadcastListener>> refLibListenerProvider,
      Provider<IApiFeed> apiFeedProvider, Provider<ModelFeedFilterType> modelProvider,
      Provider<IHelperFilterItemsType> helperFilterItemsTypeProvider) {
    this.module = module;
    this.cacheFeedProvider = cacheFeedProvider;
    this.cacheFeedFilterProvider = cacheFeedFilterProvider;
    this.refLibListenerProvider = refLibListenerProvider;
    this.apiFeedProvider = apiFeedProvider;
    this.modelProvider = modelProvider;
    this.helperFilterItemsTypeProvider = helperFilterItemsTypeProvider;
  }

  @Override
  public IRepositoryFeed get() {
    // One get() triggers six provider calls, cacheFeed first and helperFilterItemsType last, then
    // exactly one repositoryFeed call. If any provider throws, the providers after it are not
    // called and neither is the module.
    return Preconditions.checkNotNull(
        module.repositoryFeed(cacheFeedProvider.get(), cacheFeedFilterProvider.get(), refLibListenerProvider.get(), apiFeedProvider.get(), modelProvider.get(), helperFilterItemsTypeProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The six providers must be given in the constructor's parameter order, because create()
   * forwards them by position.
   */
  public static FeedModule_RepositoryFeedFactory create(FeedModule module,
      Provider<ICacheFeed> cacheFeedProvider, Provider<ICacheFeedFilter> cacheFeedFilterProvider,
      Provider<WeakReference<ILibLivebroadcastListener>> refLibListenerProvider,
      Provider<IApiFeed> apiFeedProvider, Provider<ModelFeedFilterType> modelProvider,
      Provider<IHelperFilterItemsType> helperFilterItemsTypeProvider) {
    return new FeedModule_RepositoryFeedFactory(module, cacheFeedProvider, cacheFeedFilterProvider, refLibListenerProvider, apiFeedProvider, modelProvider, helperFilterItemsTypeProvider);
  }

  /**
   * Takes the same six values as the module method, in its order, with no provider lookups.
   */
  public static IRepositoryFeed proxyRepositoryFeed(FeedModule instance, ICacheFeed cacheFeed,
      ICacheFeedFilter cacheFeedFilter,
      WeakReference<ILibLivebroadcastListener> refLibListener, IApiFeed apiFeed,
      ModelFeedFilterType model, IHelperFilterItemsType helperFilterItemsType) {
    return Preconditions.checkNotNull(instance.repositoryFeed(cacheFeed, cacheFeedFilter, refLibListener, apiFeed, model, helperFilterItemsType), "Cannot return null from a non-@Nullable @Provides method");
  }
}
