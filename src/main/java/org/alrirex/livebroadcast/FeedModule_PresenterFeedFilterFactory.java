/*
 * Creates the feed filter presenter from five dependencies, passed in this order to
 * FeedModule.presenterFeedFilter: the navigator, the filter-list cache, the filter cache, a
 * ModelFeedFilterType model and a weak reference to the library listener. The model itself comes
 * from a provider, so the presenter sees whatever that provider returns at the moment get() runs.
 * Every get() resolves all five providers and calls the module again. A null presenter causes a
 * NullPointerException with the fixed message.
 */
package org.alrirex.livebroadcast;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

import org.alrirex.livebroadcast.controller.data.memorycache.ICacheFeedFilter;
import org.alrirex.livebroadcast.controller.data.memorycache.ICacheFeedFilterList;
import org.alrirex.livebroadcast.model.feed.ModelFeedFilterType;
import org.alrirex.livebroadcast.view.presenter.IPresenterFeedFilter;

public final class FeedModule_PresenterFeedFilterFactory implements Factory<IPresenterFeedFilter> {
  private final FeedModule module;

  /**
   * Supplies the INavigatorLivebroadcast handed to the presenter; it is resolved first, before
   * either cache.
   */
  private final Provider<INavigatorLivebroadcast> navigatorProvider;

  private final Provider<ICacheFeedFilterList> cacheFeedFilterListProvider;

  private final Provider<ICacheFeedFilter> cacheFeedFilterProvider;

  /**
   * Provides the filter type model, which is queried on each get() rather than captured once at
   * construction.
   */
  private final Provider<ModelFeedFilterType> modelProvider;

  private final Provider<WeakReference<ILibLivebroadcastListener>> refLibListenerProvider;

  public FeedModule_PresenterFeedFilterFactory(FeedModule module,
      Provider<INavigatorLivebroadcast> navigatorProvider,
      Provider<ICacheFeedFilterList> cacheFeedFilterListProvider,
      Provider<ICacheFeedFilter> cacheFeedFilterProvider,
      Provider<ModelFeedFilterType> modelProvider,
      Provider<WeakReference<ILibLivebroadcastListener>> refLibListenerProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
    this.cacheFeedFilterListProvider = cacheFeedFilterListProvider;
    this.cacheFeedFilterProvider = cacheFeedFilterProvider;
    this.modelProvider = modelProvider;
    this.refLibListenerProvider = refLibListenerProvider;
  }

  @Override
  public IPresenterFeedFilter get() {
    // A null from any provider is passed to the module unchecked; only the returned presenter must
    // be non-null.
    return Preconditions.checkNotNull(
        module.presenterFeedFilter(navigatorProvider.get(), cacheFeedFilterListProvider.get(), cacheFeedFilterProvider.get(), modelProvider.get(), refLibListenerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FeedModule_PresenterFeedFilterFactory create(FeedModule module,
      Provider<INavigatorLivebroadcast> navigatorProvider,
      Provider<ICacheFeedFilterList> cacheFeedFilterListProvider,
      Provider<ICacheFeedFilter> cacheFeedFilterProvider,
      Provider<ModelFeedFilterType> modelProvider,
      Provider<WeakReference<ILibLivebroadcastListener>> refLibListenerProvider) {
    return new FeedModule_PresenterFeedFilterFactory(module, navigatorProvider, cacheFeedFilterListProvider, cacheFeedFilterProvider, modelProvider, refLibListenerProvider);
  }

  /**
   * Uses the given navigator, caches, model and listener reference directly. Only the module's
   * result is checked, not the arguments.
   */
  public static IPresenterFeedFilter proxyPresenterFeedFilter(FeedModule instance,
      INavigatorLivebroadcast navigator,
      ICacheFeedFilterList cacheFeedFilterList,
      ICacheFeedFilter cacheFeedFilter,
      ModelFeedFilterType model,
      WeakReference<ILibLivebroadcastListener> refLibListener) {
    return Preconditions.checkNotNull(
        instance.presenterFeedFilter(navigator, cacheFeedFilterList, cacheFeedFilter, model, refLibListener), "Cannot return null from a non-@Nullable @Provides method");
  }
}
