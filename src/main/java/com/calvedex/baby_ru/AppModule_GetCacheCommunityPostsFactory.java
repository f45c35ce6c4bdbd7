/*
 * Provides ICacheCommunityPosts through AppModule.getCacheCommunityPosts(). No other dependencies
 * are needed, so the module is the factory's only state.
 */
package com.calvedex.baby_ru;

import com.calvedex.baby_ru.controllers.data.memorycache.ICacheCommunityPosts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_GetCacheCommunityPostsFactory implements Factory<ICacheCommunityPosts> {
  private final AppModule module;

  public AppModule_GetCacheCommunityPostsFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ICacheCommunityPosts get() {
    // Each get() calls the module method again. A null return throws NullPointerException instead
    // of being passed on.
    return Preconditions.checkNotNull(
        module.getCacheCommunityPosts(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_GetCacheCommunityPostsFactory create(AppModule module) {
    return new AppModule_GetCacheCommunityPostsFactory(module);
  }

  /**
   * Static path for callers that already hold the module. It applies the same null check as get().
   */
  public static ICacheCommunityPosts proxyGetCacheCommunityPosts(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.getCacheCommunityPosts(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
