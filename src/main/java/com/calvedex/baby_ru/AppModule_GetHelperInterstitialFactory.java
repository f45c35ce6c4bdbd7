/*
 * Supplies an IHelperInterstitial to Dagger by resolving three dependencies from their providers
 * and passing them to AppModule.getHelperInterstitial. The module and the providers are fixed at
 * construction. Each call to get repeats both the resolution and the module call. A null result
 * from the module is turned into a NullPointerException carrying the message below rather than
 * being handed on to the caller.
 */
package com.calvedex.baby_ru;

import com.calvedex.baby_ru.controllers.data.memorycache.ICacheInterstitialAd;
import com.calvedex.baby_ru.controllers.data.repository.IRepositoryInterstitialAd;
import com.calvedex.baby_ru.view.utils.IHelperDebug;
import com.calvedex.baby_ru.view.utils.IHelperInterstitial;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_GetHelperInterstitialFactory implements Factory<IHelperInterstitial> {
  private final AppModule module;

  /**
   * The three providers are stored unresolved, so nothing is fetched from them until get runs.
   */
  private final Provider<IRepositoryInterstitialAd> repositoryInterstitialAdProvider;

  private final Provider<ICacheInterstitialAd> cacheInterstitialAdProvider;

  private final Provider<IHelperDebug> helperDebugProvider;

  public AppModule_GetHelperInterstitialFactory(
      AppModule module,
      Provider<IRepositoryInterstitialAd> repositoryInterstitialAdProvider,
      Provider<ICacheInterstitialAd> cacheInterstitialAdProvider,
      Provider<IHelperDebug> helperDebugProvider) {
    this.module = module;
    this.repositoryInterstitialAdProvider = repositoryInterstitialAdProvider;
    this.cacheInterstitialAdProvider = cacheInterstitialAdProvider;
    this.helperDebugProvider = helperDebugProvider;
  }

  @Override
  public IHelperInterstitial get() {
    // Java evaluates arguments left to right, so the repository is resolved first, then the cache,
    // then the debug helper. If any provider throws, the module method is never called.
    return Preconditions.checkNotNull(
        module.getHelperInterstitial(
            repositoryInterstitialAdProvider.get(),
            cacheInterstitialAdProvider.get(),
            helperDebugProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that only wraps the arguments in a new factory; no provider is touched
   * here.
   */
  public static AppModule_GetHelperInterstitialFactory create(
      AppModule module,
      Provider<IRepositoryInterstitialAd> repositoryInterstitialAdProvider,
      Provider<ICacheInterstitialAd> cacheInterstitialAdProvider,
      Provider<IHelperDebug> helperDebugProvider) {
    return new AppModule_GetHelperInterstitialFactory(
        module,
        repositoryInterstitialAdProvider,
        cacheInterstitialAdProvider,
        helperDebugProvider);
  }

  /**
   * Takes already-resolved dependencies instead of providers and calls the module method directly,
   * with the same null check as get.
   */
  public static IHelperInterstitial proxyGetHelperInterstitial(
      AppModule instance,
      IRepositoryInterstitialAd repositoryInterstitialAd,
      ICacheInterstitialAd cacheInterstitialAd,
      IHelperDebug helperDebug) {
    return Preconditions.checkNotNull(
        instance.getHelperInterstitial(
            repositoryInterstitialAd, cacheInterstitialAd, helperDebug),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
