/*
 * Supplies an ICacheSearchPopular by delegating to FeedModule.cacheSearchPopular() and rejecting a
 * null result. Provider lookups go through get(), and the static proxy serves callers that pass
 * their own module.
 */
package org.alrirex.livebroadcast;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.alrirex.livebroadcast.controller.data.memorycache.ICacheSearchPopular;

public final class FeedModule_CacheSearchPopularFactory
    implements Factory<ICacheSearchPopular> {
  private final FeedModule module;

  public FeedModule_CacheSearchPopularFactory(FeedModule module) {
    this.module = module;
  }

  @Override
  public ICacheSearchPopular get() {
    // Each call reaches the module anew, because this factory holds no instance; any sharing of
    // the cache depends on what the module returns. Null throws NullPointerException here.
    return Preconditions.checkNotNull(
        module.cacheSearchPopular(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FeedModule_CacheSearchPopularFactory create(FeedModule module) {
    return new FeedModule_CacheSearchPopularFactory(module);
  }

  public static ICacheSearchPopular proxyCacheSearchPopular(FeedModule instance) {
    return Preconditions.checkNotNull(
        instance.cacheSearchPopular(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
