/*
 * Supplies an ICacheStorage by calling FeedModule.cacheStorage() and failing fast when it returns
 * null. get() and the static proxy run the same call and the same null check.
 */
package org.alrirex.livebroadcast;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.alrirex.storage.ICacheStorage;

public final class FeedModule_CacheStorageFactory implements Factory<ICacheStorage> {
  private final FeedModule module;

  public FeedModule_CacheStorageFactory(FeedModule module) {
    this.module = module;
  }

  @Override
  public ICacheStorage get() {
    return Preconditions.checkNotNull(
        module.cacheStorage(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FeedModule_CacheStorageFactory create(FeedModule module) {
    return new FeedModule_CacheStorageFactory(module);
  }

  /**
   * Static path for a caller that already has a module instance; it behaves like get(), including
   * the NullPointerException on a null result.
   */
  public static ICacheStorage proxyCacheStorage(FeedModule instance) {
    return Preconditions.checkNotNull(
        instance.cacheStorage(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
