/*
 * Adapts AuthModule.getCacheAuth to Dagger's Factory, which extends javax.inject.Provider. get()
 * asks the module again on each call, so the module's new CacheAuth() yields a fresh object every
 * time.
 */
package org.alrirex.auth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.alrirex.auth.controller.data.memorycache.ICacheAuth;

public final class AuthModule_GetCacheAuthFactory implements Factory<ICacheAuth> {
  private final AuthModule module;

  public AuthModule_GetCacheAuthFactory(AuthModule module) {
    this.module = module;
  }

  @Override
  public ICacheAuth get() {
    return Preconditions.checkNotNull(
        module.getCacheAuth(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AuthModule_GetCacheAuthFactory create(AuthModule module) {
    return new AuthModule_GetCacheAuthFactory(module);
  }

  /**
   * Static route to the same null check, for callers that hold a module but no factory.
   */
  public static ICacheAuth proxyGetCacheAuth(AuthModule instance) {
    return Preconditions.checkNotNull(
        instance.getCacheAuth(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
