/*
 * Provides ICacheStorage by calling AuthModule.getCacheStorage, which reads the module's weakly
 * held Context. get() throws NullPointerException whenever LibStorage hands back null.
 */
package org.alrirex.auth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.alrirex.storage.ICacheStorage;

public final class AuthModule_GetCacheStorageFactory implements Factory<ICacheStorage> {
  private final AuthModule module;

  public AuthModule_GetCacheStorageFactory(AuthModule module) {
    this.module = module;
  }

  @Override
  public ICacheStorage get() {
    return Preconditions.checkNotNull(
        module.getCacheStorage(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AuthModule_GetCacheStorageFactory create(AuthModule module) {
    return new AuthModule_GetCacheStorageFactory(module);
  }

  /**
   * Applies the same null check directly on a module instance, with no factory object involved.
   */
  public static ICacheStorage proxyGetCacheStorage(AuthModule instance) {
    return Preconditions.checkNotNull(
        instance.getCacheStorage(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
