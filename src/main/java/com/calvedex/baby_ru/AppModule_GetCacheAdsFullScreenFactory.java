/*
 * Creates an ICacheAdsFullScreen from an ICacheStorage: get() takes the storage from
 * cacheStorageProvider and hands it to AppModule.getCacheAdsFullScreen().
 * AppModule_GetHelperAdsFullScreenFactory depends on this same type, so it can receive this
 * factory as its cache provider.
 */
package com.calvedex.baby_ru;

import com.calvedex.baby_ru.controllers.data.memorycache.ICacheAdsFullScreen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.alrirex.storage.ICacheStorage;

public final class AppModule_GetCacheAdsFullScreenFactory implements Factory<ICacheAdsFullScreen> {
  private final AppModule module;

  /**
   * The provider is queried on every get(), so the module receives whatever the provider returns
   * at that moment.
   */
  private final Provider<ICacheStorage> cacheStorageProvider;

  public AppModule_GetCacheAdsFullScreenFactory(
      AppModule module, Provider<ICacheStorage> cacheStorageProvider) {
    this.module = module;
    this.cacheStorageProvider = cacheStorageProvider;
  }

  @Override
  public ICacheAdsFullScreen get() {
    // The storage is fetched before the module method is entered. A null cache from the module
    // throws NullPointerException with the message.
    return Preconditions.checkNotNull(
        module.getCacheAdsFullScreen(cacheStorageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_GetCacheAdsFullScreenFactory create(
      AppModule module, Provider<ICacheStorage> cacheStorageProvider) {
    return new AppModule_GetCacheAdsFullScreenFactory(module, cacheStorageProvider);
  }

  /**
   * Direct form that takes a ready ICacheStorage. Like get(), it throws NullPointerException when
   * the module returns null.
   */
  public static ICacheAdsFullScreen proxyGetCacheAdsFullScreen(AppModule instance, ICacheStorage cacheStorage) {
    return Preconditions.checkNotNull(
        instance.getCacheAdsFullScreen(cacheStorage), "Cannot return null from a non-@Nullable @Provides method");
  }
}
