/*
 * Dagger members injector for CacheInterstitialAd. It holds providers for the storage and debug
 * helpers, and injectMembers takes one instance from each and assigns it to the matching
 * package-visible field. The static inject methods let each field be set directly.
 */
package com.calvedex.baby_ru.controllers.data.memorycache;

import com.calvedex.baby_ru.view.utils.IHelperDebug;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.alrirex.storage.ICacheStorage;

public final class CacheInterstitialAd_MembersInjector implements MembersInjector<CacheInterstitialAd> {
  private final Provider<ICacheStorage> mStorageHelperProvider;

  private final Provider<IHelperDebug> mHelperDebugProvider;

  public CacheInterstitialAd_MembersInjector(
      Provider<ICacheStorage> mStorageHelperProvider, Provider<IHelperDebug> mHelperDebugProvider) {
    this.mStorageHelperProvider = mStorageHelperProvider;
    this.mHelperDebugProvider = mHelperDebugProvider;
  }

  public static MembersInjector<CacheInterstitialAd> create(
      Provider<ICacheStorage> mStorageHelperProvider, Provider<IHelperDebug> mHelperDebugProvider) {
    return new CacheInterstitialAd_MembersInjector(mStorageHelperProvider, mHelperDebugProvider);
  }

  @Override
  public void injectMembers(CacheInterstitialAd instance) {
    // Each call asks the providers again, so whether instances are shared depends on how the
    // providers are scoped.
    injectMStorageHelper(instance, mStorageHelperProvider.get());
    injectMHelperDebug(instance, mHelperDebugProvider.get());
  }

  public static void injectMStorageHelper(
      CacheInterstitialAd instance, ICacheStorage mStorageHelper) {
    instance.mStorageHelper = mStorageHelper;
  }

  public static void injectMHelperDebug(
      CacheInterstitialAd instance, IHelperDebug mHelperDebug) {
    instance.mHelperDebug = mHelperDebug;
  }
}
