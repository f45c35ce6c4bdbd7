/*
 * Dagger members injector that fills CacheFeedFilter's cacheStorage field with an ICacheStorage
 * taken from the provider given to the constructor or to create.
 */
package org.alrirex.livebroadcast.controller.data.memorycache;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.alrirex.storage.ICacheStorage;

public final class CacheFeedFilter_MembersInjector implements MembersInjector<CacheFeedFilter> {
  private final Provider<ICacheStorage> cacheStorageProvider;

  public CacheFeedFilter_MembersInjector(Provider<ICacheStorage> cacheStorageProvider) {  
    this.cacheStorageProvider = cacheStorageProvider;
  }

  public static MembersInjector<CacheFeedFilter> create(Provider<ICacheStorage> cacheStorageProvider) {  
      return new CacheFeedFilter_MembersInjector(cacheStorageProvider);
  }

  @Override
  public void injectMembers(CacheFeedFilter instance) {  
    injectCacheStorage(instance, cacheStorageProvider.get());
  }

  public static void injectCacheStorage(CacheFeedFilter instance, ICacheStorage cacheStorage) {  
    // Static, so a caller that already holds a storage object can assign it directly without going
    // through the provider.
    instance.cacheStorage = cacheStorage;
  }
}
