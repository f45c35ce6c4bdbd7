/*
 * A Factory for ICacheToken that delegates to AppModule.getCacheToken on the module passed to its
 * constructor or to create.
 */
package org.alrirex.mapusers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.alrirex.mapusers.controller.data.memorycache.ICacheToken;

public final class AppModule_GetCacheTokenFactory implements Factory<ICacheToken> {
  private final AppModule module;

  public AppModule_GetCacheTokenFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ICacheToken get() {
    return Preconditions.checkNotNull(
        module.getCacheToken(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_GetCacheTokenFactory create(AppModule module) {
    return new AppModule_GetCacheTokenFactory(module);
  }

  /**
   * Calls the provider on a module the caller supplies, so no factory object is needed; a null
   * result throws as it does in get.
   */
  public static ICacheToken proxyGetCacheToken(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.getCacheToken(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
