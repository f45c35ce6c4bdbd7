/*
 * Supplies an ICachePhotos by calling FeedModule.cachePhotos() and refusing null. get() covers
 * provider use, and the static proxy covers direct calls with a module instance.
 */
package org.alrirex.livebroadcast;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.alrirex.livebroadcast.controller.data.memorycache.ICachePhotos;

public final class FeedModule_CachePhotosFactory implements Factory<ICachePhotos> {
  private final FeedModule module;

  public FeedModule_CachePhotosFactory(FeedModule module) {
    this.module = module;
  }

  @Override
  public ICachePhotos get() {
    return Preconditions.checkNotNull(
        module.cachePhotos(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FeedModule_CachePhotosFactory create(FeedModule module) {
    return new FeedModule_CachePhotosFactory(module);
  }

  /**
   * Same checks as get(), but on the module passed in rather than the stored one; a null module
   * throws before any cache is requested.
   */
  public static ICachePhotos proxyCachePhotos(FeedModule instance) {
    return Preconditions.checkNotNull(
        instance.cachePhotos(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
