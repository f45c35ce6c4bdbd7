/*
 * Builds the feed-filter adapter presenter from one dependency, the filter-list cache, by calling
 * FeedModule.presenterAdapterFeedFilter. On every call, get() resolves the cache provider and
 * invokes the module rather than reusing an earlier result. A null presenter is rejected with a
 * NullPointerException.
 */
package org.alrirex.livebroadcast;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.alrirex.livebroadcast.controller.data.memorycache.ICacheFeedFilterList;
import org.alrirex.livebroadcast.view.presenter.IPresenterAdapterFeedFilter;

public final class FeedModule_PresenterAdapterFeedFilterFactory implements Factory<IPresenterAdapterFeedFilter> {
  private final FeedModule module;

  private final Provider<ICacheFeedFilterList> cacheFeedFilterListProvider;

  public FeedModule_PresenterAdapterFeedFilterFactory(FeedModule module,
      Provider<ICacheFeedFilterList> cacheFeedFilterListProvider) {
    this.module = module;
    this.cacheFeedFilterListProvider = cacheFeedFilterListProvider;
  }

  @Override
  public IPresenterAdapterFeedFilter get() {
    return Preconditions.checkNotNull(
        module.presenterAdapterFeedFilter(cacheFeedFilterListProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FeedModule_PresenterAdapterFeedFilterFactory create(FeedModule module,
      Provider<ICacheFeedFilterList> cacheFeedFilterListProvider) {
    return new FeedModule_PresenterAdapterFeedFilterFactory(module, cacheFeedFilterListProvider);
  }

  /**
   * Takes an already resolved cache instead of a provider, for callers that already hold the
   * instance. The same null check applies to the module's result.
   */
  public static IPresenterAdapterFeedFilter proxyPresenterAdapterFeedFilter(FeedModule instance,
      ICacheFeedFilterList cacheFeedFilterList) {
    return Preconditions.checkNotNull(
        instance.presenterAdapterFeedFilter(cacheFeedFilterList), "Cannot return null from a non-@Nullable @Provides method");
  }
}
