/*
 * Sets CacheRateDialog's storage helper field from a Provider. injectMembers takes one value from
 * the provider per call and passes it to the static injectStorageHelper, which assigns the
 * package-private field directly, so this class must stay in CacheRateDialog's package.
 */
package com.calvedex.baby_ru.controllers.data.memorycache;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.alrirex.storage.ICacheStorage;

public final class CacheRateDialog_MembersInjector implements MembersInjector<CacheRateDialog> {
  private final Provider<ICacheStorage> storageHelperProvider;

  public CacheRateDialog_MembersInjector(Provider<ICacheStorage> storageHelperProvider) {
    this.storageHelperProvider = storageHelperProvider;
  }

  public static MembersInjector<CacheRateDialog> create(Provider<ICacheStorage> storageHelperProvider) {
    return new CacheRateDialog_MembersInjector(storageHelperProvider);
  }

  @Override
  public void injectMembers(CacheRateDialog instance) {
    injectStorageHelper(instance, storageHelperProvider.get());
  }

  public static void injectStorageHelper(CacheRateDialog instance, ICacheStorage storageHelper) {
    instance.storageHelper = storageHelper;
  }
}
