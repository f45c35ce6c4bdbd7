/*
 * Adapts AuthModule.getApi to Dagger's Factory. get() calls the module on every use and throws
 * NullPointerException if the module returns null, so the factory does no caching itself.
 */
package org.alrirex.auth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.alrirex.auth.controller.data.network.IApiAuth;

public final class AuthModule_GetApiFactory implements Factory<IApiAuth> {
  private final AuthModule module;

  public AuthModule_GetApiFactory(AuthModule module) {
    this.module = module;
  }

  @Override
  public IApiAuth get() {
    return Preconditions.checkNotNull(
        module.getApi(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AuthModule_GetApiFactory create(AuthModule module) {
    return new AuthModule_GetApiFactory(module);
  }

  /**
   * Runs the same call and null check straight on a module, without creating a factory.
   */
  public static IApiAuth proxyGetApi(AuthModule instance) {
    return Preconditions.checkNotNull(
        instance.getApi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
