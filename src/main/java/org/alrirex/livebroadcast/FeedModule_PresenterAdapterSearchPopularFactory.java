/*
 * Assembles the popular-search adapter presenter from the popular-search cache and the
 * search-state helper using FeedModule.presenterAdapterSearchPopular. The constructor and create()
 * only store the module and the two providers. On each call, get() resolves them in that order and
 * passes the results straight through. The module is called once per get(), and a null return
 * throws a NullPointerException instead of reaching the caller.
 */
package org.alrirex.livebroadcast;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.alrirex.livebroadcast.controller.data.memorycache.ICacheSearchPopular;
import org.alrirex.livebroadcast.view.presenter.IPresenterAdapterSearchPopular;
import org.alrirex.livebroadcast.view.utils.IHelperSearchState;

public final class FeedModule_PresenterAdapterSearchPopularFactory implements Factory<IPresenterAdapterSearchPopular> {
  private final FeedModule module;

  private final Provider<ICacheSearchPopular> cacheSearchPopularProvider;

  private final Provider<IHelperSearchState> helperSearchStateProvider;

  public FeedModule_PresenterAdapterSearchPopularFactory(FeedModule module,
      Provider<ICacheSearchPopular> cacheSearchPopularProvider,
      Provider<IHelperSearchState> helperSearchStateProvider) {
    this.module = module;
    this.cacheSearchPopularProvider = cacheSearchPopularProvider;
    this.helperSearchStateProvider = helperSearchStateProvider;
  }

  @Override
  public IPresenterAdapterSearchPopular get() {
    return Preconditions.checkNotNull(
        module.presenterAdapterSearchPopular(cacheSearchPopularProvider.get(), helperSearchStateProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor: it returns a new factory over the same module and providers,
   * doing no checks and resolving nothing.
   */
  public static FeedModule_PresenterAdapterSearchPopularFactory create(FeedModule module,
      Provider<ICacheSearchPopular> cacheSearchPopularProvider,
      Provider<IHelperSearchState> helperSearchStateProvider) {
    return new FeedModule_PresenterAdapterSearchPopularFactory(module, cacheSearchPopularProvider, helperSearchStateProvider);
  }

  /**
   * Skips the providers and uses the given instances, with the same non-null requirement on the
   * result.
   */
  public static IPresenterAdapterSearchPopular proxyPresenterAdapterSearchPopular(FeedModule instance,
      ICacheSearchPopular cacheSearchPopular,
      IHelperSearchState helperSearchState) {
    return Preconditions.checkNotNull(
        instance.presenterAdapterSearchPopular(cacheSearchPopular, helperSearchState), "Cannot return null from a non-@Nullable @Provides method");
  }
}
