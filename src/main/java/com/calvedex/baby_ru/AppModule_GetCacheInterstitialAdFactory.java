/*
 * Provides ICacheInterstitialAd through AppModule.getCacheInterstitialAd(). Either bind a module
 * with create() and call get(), or call proxyGetCacheInterstitialAd() with a module directly.
 */
package com.calvedex.baby_ru;

import com.calvedex.baby_ru.controllers.data.memorycache.ICacheInterstitialAd;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_GetCacheInterstitialAdFactory implements Factory<ICacheInterstitialAd> {
  private final AppModule module;

  public AppModule_GetCacheInterstitialAdFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ICacheInterstitialAd get() {
    // No result is stored in the factory, so each get() calls the module again. A null return
    // throws NullPointerException with the message.
    return Preconditions.checkNotNull(
        module.getCacheInterstitialAd(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_GetCacheInterstitialAdFactory create(AppModule module) {
    return new AppModule_GetCacheInterstitialAdFactory(module);
  }

  public static ICacheInterstitialAd proxyGetCacheInterstitialAd(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.getCacheInterstitialAd(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
