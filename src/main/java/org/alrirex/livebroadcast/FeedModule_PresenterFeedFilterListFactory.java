/*
 * Supplies IPresenterFeedFilterList by taking the list cache from its provider and passing it to
 * FeedModule.presenterFeedFilterList, then rejecting a null result. get() serves callers that hold
 * providers, and the static proxy makes the same call with a cache that is already resolved.
 */
package org.alrirex.livebroadcast;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.alrirex.livebroadcast.controller.data.memorycache.ICacheFeedFilterList;
import org.alrirex.livebroadcast.view.presenter.IPresenterFeedFilterList;

public final class FeedModule_PresenterFeedFilterListFactory implements Factory<IPresenterFeedFilterList> {
  private final FeedModule module;

  /**
   * This provider is asked for a value on every get(). Whether it returns the same cache each time
   * depends on how the provider is bound.
   */
  private final Provider<ICacheFeedFilterList> cacheFeedFilterListProvider;

  public FeedModule_PresenterFeedFilterListFactory(
      FeedModule module, Provider<ICacheFeedFilterList> cacheFeedFilterListProvider) {
    this.module = module;
    this.cacheFeedFilterListProvider = cacheFeedFilterListProvider;
  }

  @Override
  public IPresenterFeedFilterList get() {
    // The factory stores nothing, so every call runs the module method again. If the module
    // returns null, this check throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.presenterFeedFilterList(cacheFeedFilterListProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FeedModule_PresenterFeedFilterListFactory create(
      FeedModule module, Provider<ICacheFeedFilterList> cacheFeedFilterListProvider) {
    return new FeedModule_PresenterFeedFilterListFactory(module, cacheFeedFilterListProvider);
  }

  public static IPresenterFeedFilterList proxyPresenterFeedFilterList(
      FeedModule instance, ICacheFeedFilterList cacheFeedFilterList) {
    return Preconditions.checkNotNull(
        instance.presenterFeedFilterList(cacheFeedFilterList),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
