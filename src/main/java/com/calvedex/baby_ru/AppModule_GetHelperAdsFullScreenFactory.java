/*
 * Assembles an IHelperAdsFullScreen from an IRepositoryAdsFullScreen and an ICacheAdsFullScreen.
 * get() takes each from its provider and passes both to AppModule.getHelperAdsFullScreen(). The
 * cache is the type AppModule_GetCacheAdsFullScreenFactory supplies, so requests can chain from
 * storage to cache to helper. proxyGetHelperAdsFullScreen() accepts both dependencies as plain
 * values.
 */
package com.calvedex.baby_ru;

import com.calvedex.baby_ru.controllers.data.memorycache.ICacheAdsFullScreen;
import com.calvedex.baby_ru.controllers.data.repository.IRepositoryAdsFullScreen;
import com.calvedex.baby_ru.view.utils.IHelperAdsFullScreen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_GetHelperAdsFullScreenFactory implements Factory<IHelperAdsFullScreen> {
  private final AppModule module;

  /**
   * Read only when get() runs, not when the factory is built, so creating this factory never
   * touches the repository.
   */
  private final Provider<IRepositoryAdsFullScreen> repositoryAdsFullScreenProvider;

  /**
   * Also read on every get(). If it is backed by AppModule_GetCacheAdsFullScreenFactory, each call
   * makes that factory fetch storage and call its module method again.
   */
  private final Provider<ICacheAdsFullScreen> cacheAdsFullScreenProvider;

  public AppModule_GetHelperAdsFullScreenFactory(
      AppModule module,
      Provider<IRepositoryAdsFullScreen> repositoryAdsFullScreenProvider,
      Provider<ICacheAdsFullScreen> cacheAdsFullScreenProvider) {
    this.module = module;
    this.repositoryAdsFullScreenProvider = repositoryAdsFullScreenProvider;
    this.cacheAdsFullScreenProvider = cacheAdsFullScreenProvider;
  }

  @Override
  public IHelperAdsFullScreen get() {
    // The repository provider is called before the cache provider because of left-to-right
    // argument evaluation. If either throws, getHelperAdsFullScreen() is not reached. A null
    // helper throws NullPointerException.
    return Preconditions.checkNotNull(
        module.getHelperAdsFullScreen(
            repositoryAdsFullScreenProvider.get(), cacheAdsFullScreenProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_GetHelperAdsFullScreenFactory create(
      AppModule module,
      Provider<IRepositoryAdsFullScreen> repositoryAdsFullScreenProvider,
      Provider<ICacheAdsFullScreen> cacheAdsFullScreenProvider) {
    return new AppModule_GetHelperAdsFullScreenFactory(
        module, repositoryAdsFullScreenProvider, cacheAdsFullScreenProvider);
  }

  /**
   * Same module call as get(), with both dependencies supplied by the caller. The repository comes
   * first, then the cache.
   */
  public static IHelperAdsFullScreen proxyGetHelperAdsFullScreen(
      AppModule instance,
      IRepositoryAdsFullScreen repositoryAdsFullScreen,
      ICacheAdsFullScreen cacheAdsFullScreen) {
    return Preconditions.checkNotNull(
        instance.getHelperAdsFullScreen(repositoryAdsFullScreen, cacheAdsFullScreen), "Cannot return null from a non-@Nullable @Provides method");
  }
}
