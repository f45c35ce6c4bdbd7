/*
 * Supplies an IRepositoryInterstitialAd to Dagger by resolving an ApiHappymama, an
 * ICacheInterstitialAd and an ICacheRateDialog, then passing all three to
 * AppModule.getRepositoryInterstitialAd. The resulting repository type is one of the dependencies
 * of AppModule_GetHelperInterstitialFactory, and both factories take an ICacheInterstitialAd
 * provider. Each get resolves the three providers again and repeats the module call. A null result
 * becomes a NullPointerException with the message below.
 */
package com.calvedex.baby_ru;

import com.calvedex.baby_ru.api.ApiHappymama;
import com.calvedex.baby_ru.controllers.data.memorycache.ICacheInterstitialAd;
import com.calvedex.baby_ru.controllers.data.memorycache.ICacheRateDialog;
import com.calvedex.baby_ru.controllers.data.repository.IRepositoryInterstitialAd;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_GetRepositoryInterstitialAdFactory
    implements Factory<IRepositoryInterstitialAd> {
  private final AppModule module;

  /**
   * The three providers are held unresolved, so constructing the factory fetches none of them.
   */
  private final Provider<ApiHappymama> apiHappymamaProvider;

  private final Provider<ICacheInterstitialAd> cacheInterstitialAdProvider;

  private final Provider<ICacheRateDialog> cacheRateDialogProvider;

  public AppModule_GetRepositoryInterstitialAdFactory(
      AppModule module,
      Provider<ApiHappymama> apiHappymamaProvider,
      Provider<ICacheInterstitialAd> cacheInterstitialAdProvider,
      Provider<ICacheRateDialog> cacheRateDialogProvider) {
    this.module = module;
    this.apiHappymamaProvider = apiHappymamaProvider;
    this.cacheInterstitialAdProvider = cacheInterstitialAdProvider;
    this.cacheRateDialogProvider = cacheRateDialogProvider;
  }

  @Override
  public IRepositoryInterstitialAd get() {
    // Java evaluates these arguments left to right, so the API is resolved first, then the
    // interstitial cache, then the rate-dialog cache. If any of them throws, the module method is
    // never reached.
    return Preconditions.checkNotNull(
        module.getRepositoryInterstitialAd(
            apiHappymamaProvider.get(),
            cacheInterstitialAdProvider.get(),
            cacheRateDialogProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only wraps the arguments in a new factory; no dependency is resolved here.
   */
  public static AppModule_GetRepositoryInterstitialAdFactory create(
      AppModule module,
      Provider<ApiHappymama> apiHappymamaProvider,
      Provider<ICacheInterstitialAd> cacheInterstitialAdProvider,
      Provider<ICacheRateDialog> cacheRateDialogProvider) {
    return new AppModule_GetRepositoryInterstitialAdFactory(
        module, apiHappymamaProvider, cacheInterstitialAdProvider, cacheRateDialogProvider);
  }

  /**
   * Static path taking the three dependencies already resolved, with the same null check as get.
   */
  public static IRepositoryInterstitialAd proxyGetRepositoryInterstitialAd(
      AppModule instance,
      ApiHappymama apiHappymama,
      ICacheInterstitialAd cacheInterstitialAd,
      ICacheRateDialog cacheRateDialog) {
    return Preconditions.checkNotNull(
        instance.getRepositoryInterstitialAd(apiHappymama, cacheInterstitialAd, cacheRateDialog),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
