/*
 * Assembles an IRepositoryAdsFullScreen from three dependencies: an ApiHappymama, an
 * ICacheAdsFullScreen and an IPixelUrlTracker. Each is pulled from its own provider when get runs
 * and passed to AppModule.repositoryAdsFullScreen. Java evaluates arguments left to right, so the
 * API provider is queried first and the tracker provider last, and a failure in the API provider
 * stops the call before the cache or tracker is requested. Nothing is cached here, so every get
 * repeats all three lookups and the module call. A null result becomes NullPointerException with
 * the fixed message.
 */
package com.calvedex.baby_ru;

import com.calvedex.baby_ru.api.ApiHappymama;
import com.calvedex.baby_ru.controllers.data.memorycache.ICacheAdsFullScreen;
import com.calvedex.baby_ru.controllers.data.repository.IRepositoryAdsFullScreen;
import com.calvedex.baby_ru.server.IPixelUrlTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory Factory} for {@link AppModule#repositoryAdsFullScreen(ApiHappymama, ICacheAdsFullScreen, IPixelUrlTracker) AppModule.repositoryAdsFullScreen(ApiHappymama, ICacheAdsFullScreen, IPixelUrlTracker)}.
 */
public final class AppModule_RepositoryAdsFullScreenFactory implements Factory<IRepositoryAdsFullScreen> {
  private final AppModule module;
  /**
   * Providers are held instead of instances, so each dependency is resolved only when get runs.
   */
  private final Provider<ApiHappymama> apiHappymamaProvider;
  private final Provider<ICacheAdsFullScreen> cacheAdsFullScreenProvider;
  private final Provider<IPixelUrlTracker> pixelUrlTrackerProvider;

  public AppModule_RepositoryAdsFullScreenFactory(AppModule module, Provider<ApiHappymama> apiHappymamaProvider, Provider<ICacheAdsFullScreen> cacheAdsFullScreenProvider, Provider<IPixelUrlTracker> pixelUrlTrackerProvider) {  
    this.module = module;
    this.apiHappymamaProvider = apiHappymamaProvider;
    this.cacheAdsFullScreenProvider = cacheAdsFullScreenProvider;
    this.pixelUrlTrackerProvider = pixelUrlTrackerProvider;
  }

  @Override
  public IRepositoryAdsFullScreen get() {  
    return Preconditions.checkNotNull(module.repositoryAdsFullScreen(apiHappymamaProvider.get(), cacheAdsFullScreenProvider.get(), pixelUrlTrackerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_RepositoryAdsFullScreenFactory create(AppModule module, Provider<ApiHappymama> apiHappymamaProvider, Provider<ICacheAdsFullScreen> cacheAdsFullScreenProvider, Provider<IPixelUrlTracker> pixelUrlTrackerProvider) {  
    return new AppModule_RepositoryAdsFullScreenFactory(module, apiHappymamaProvider, cacheAdsFullScreenProvider, pixelUrlTrackerProvider);
  }

  /** Proxies {@link AppModule#repositoryAdsFullScreen(ApiHappymama, ICacheAdsFullScreen, IPixelUrlTracker)}. */
  public static IRepositoryAdsFullScreen proxyRepositoryAdsFullScreen(AppModule instance, ApiHappymama apiHappymama, ICacheAdsFullScreen memoryCache, IPixelUrlTracker pixelUrlTracker) {  
    // Takes already-built dependencies and calls the module directly; the cache parameter is named
    // memoryCache here but has the same ICacheAdsFullScreen type.
    return Preconditions.checkNotNull(instance.repositoryAdsFullScreen(apiHappymama, memoryCache, pixelUrlTracker), "Cannot return null from a non-@Nullable @Provides method");
  }
}
