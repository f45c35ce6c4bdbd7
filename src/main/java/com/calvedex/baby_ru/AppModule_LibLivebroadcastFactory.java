/*
 * Produces a LibLivebroadcast from AppModule.libLivebroadcast, giving it a listener and an
 * ICacheStorage. The factory holds providers for both inputs and resolves them only when get runs.
 * The static proxy skips the providers and takes both values directly. Either path rejects a null
 * product with NullPointerException.
 */
package com.calvedex.baby_ru;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.alrirex.livebroadcast.ILibLivebroadcastListener;
import org.alrirex.livebroadcast.LibLivebroadcast;
import org.alrirex.storage.ICacheStorage;

public final class AppModule_LibLivebroadcastFactory implements Factory<LibLivebroadcast> {
  private final AppModule module;

  /**
   * Stored unresolved; its get runs once for each call of this factory's get.
   */
  private final Provider<ILibLivebroadcastListener> listenerProvider;

  private final Provider<ICacheStorage> cacheStorageProvider;

  public AppModule_LibLivebroadcastFactory(
      AppModule module,
      Provider<ILibLivebroadcastListener> listenerProvider,
      Provider<ICacheStorage> cacheStorageProvider) {
    this.module = module;
    this.listenerProvider = listenerProvider;
    this.cacheStorageProvider = cacheStorageProvider;
  }

  @Override
  public LibLivebroadcast get() {
    // Java evaluates arguments left to right, so on every call the listener provider is queried
    // before the cache storage provider.
    return Preconditions.checkNotNull(
        module.libLivebroadcast(listenerProvider.get(), cacheStorageProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_LibLivebroadcastFactory create(
      AppModule module,
      Provider<ILibLivebroadcastListener> listenerProvider,
      Provider<ICacheStorage> cacheStorageProvider) {
    return new AppModule_LibLivebroadcastFactory(module, listenerProvider, cacheStorageProvider);
  }

  /**
   * Takes the listener and cache storage as plain values and touches no provider. The arguments
   * are passed on without any check; only the returned object is null-checked.
   */
  public static LibLivebroadcast proxyLibLivebroadcast(
      AppModule instance, ILibLivebroadcastListener listener, ICacheStorage cacheStorage) {
    return Preconditions.checkNotNull(
        instance.libLivebroadcast(listener, cacheStorage),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
