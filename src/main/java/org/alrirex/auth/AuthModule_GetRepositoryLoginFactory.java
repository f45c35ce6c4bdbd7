/*
 * Dagger Factory for the login repository. Each get() asks AuthModule.getRepositoryLogin() again
 * and keeps nothing, so any caching lives in the module.
 */
package org.alrirex.auth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.alrirex.auth.controller.data.repository.IRepositoryLogin;

public final class AuthModule_GetRepositoryLoginFactory implements Factory<IRepositoryLogin> {
  private final AuthModule module;

  public AuthModule_GetRepositoryLoginFactory(AuthModule module) {
    this.module = module;
  }

  @Override
  public IRepositoryLogin get() {
    // A null result stops injection here with NullPointerException and this message.
    return Preconditions.checkNotNull(
        module.getRepositoryLogin(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AuthModule_GetRepositoryLoginFactory create(AuthModule module) {
    return new AuthModule_GetRepositoryLoginFactory(module);
  }

  /**
   * Same as get(), taking the module as an argument instead of the field set in the constructor.
   */
  public static IRepositoryLogin proxyGetRepositoryLogin(AuthModule instance) {
    return Preconditions.checkNotNull(
        instance.getRepositoryLogin(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
