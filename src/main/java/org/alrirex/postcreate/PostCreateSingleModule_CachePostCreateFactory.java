/*
 * Wraps PostCreateSingleModule so that ICachePostCreate can be requested as a Dagger Factory; get
 * and the static proxy both call cachePostCreate and null-check the result.
 */
package org.alrirex.postcreate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.alrirex.postcreate.controller.data.memorycache.ICachePostCreate;

public final class PostCreateSingleModule_CachePostCreateFactory
    implements Factory<ICachePostCreate> {
  /**
   * The factory keeps the module, not a cache, so it holds no state of its own.
   */
  private final PostCreateSingleModule module;

  public PostCreateSingleModule_CachePostCreateFactory(PostCreateSingleModule module) {
    this.module = module;
  }

  @Override
  public ICachePostCreate get() {
    return Preconditions.checkNotNull(
        module.cachePostCreate(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PostCreateSingleModule_CachePostCreateFactory create(
      PostCreateSingleModule module) {
    return new PostCreateSingleModule_CachePostCreateFactory(module);
  }

  /**
   * Lets callers reach the module method directly when they have no factory object.
   */
  public static ICachePostCreate proxyCachePostCreate(PostCreateSingleModule instance) {
    return Preconditions.checkNotNull(
        instance.cachePostCreate(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
