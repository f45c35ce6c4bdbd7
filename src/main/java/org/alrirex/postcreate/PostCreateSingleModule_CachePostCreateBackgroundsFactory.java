/*
 * Provider for ICachePostCreateBackgrounds: get forwards to the module's
 * cachePostCreateBackgrounds and rejects a null result with a NullPointerException that carries
 * the message shown.
 */
package org.alrirex.postcreate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.alrirex.postcreate.controller.data.memorycache.ICachePostCreateBackgrounds;

public final class PostCreateSingleModule_CachePostCreateBackgroundsFactory
    implements Factory<ICachePostCreateBackgrounds> {
  private final PostCreateSingleModule module;

  public PostCreateSingleModule_CachePostCreateBackgroundsFactory(PostCreateSingleModule module) {
    this.module = module;
  }

  /**
   * Each call yields a new CachePostCreateBackgrounds, because the module method constructs one
   * every time; only PostCreateScope on the component makes consumers share one cache.
   */
  @Override
  public ICachePostCreateBackgrounds get() {
    return Preconditions.checkNotNull(
        module.cachePostCreateBackgrounds(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only wraps the module; nothing is built until get is called.
   */
  public static PostCreateSingleModule_CachePostCreateBackgroundsFactory create(
      PostCreateSingleModule module) {
    return new PostCreateSingleModule_CachePostCreateBackgroundsFactory(module);
  }

  public static ICachePostCreateBackgrounds proxyCachePostCreateBackgrounds(
      PostCreateSingleModule instance) {
    return Preconditions.checkNotNull(
        instance.cachePostCreateBackgrounds(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
