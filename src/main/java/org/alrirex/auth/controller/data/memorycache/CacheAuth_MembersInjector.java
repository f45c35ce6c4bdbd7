/*
 * Fills the storage field of CacheAuth from a Dagger Provider. create wraps the provider, and
 * injectMembers takes one ICacheStorage from it and assigns it through injectCacheStorage.
 */
package org.alrirex.auth.controller.data.memorycache;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.alrirex.storage.ICacheStorage;

public final class CacheAuth_MembersInjector implements MembersInjector<CacheAuth> {
    private final Provider<ICacheStorage> cacheStorageProvider;

    public CacheAuth_MembersInjector(Provider<ICacheStorage> cacheStorageProvider) {
        this.cacheStorageProvider = cacheStorageProvider;
    }

    public static MembersInjector<CacheAuth> create(Provider<ICacheStorage> cacheStorageProvider) {
        return new CacheAuth_MembersInjector(cacheStorageProvider);
    }

    @Override
    public void injectMembers(CacheAuth instance) {
        injectCacheStorage(instance, cacheStorageProvider.get());
    }

    /**
     * Assigns the field directly, so the field in CacheAuth must not be private.
     */
    public static void injectCacheStorage(CacheAuth instance, ICacheStorage cacheStorage) {
        instance.cacheStorage = cacheStorage;
    }
}
