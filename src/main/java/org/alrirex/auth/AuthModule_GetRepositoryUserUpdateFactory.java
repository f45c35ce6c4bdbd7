/*
 * Dagger Factory for the user update repository used to finish a social sign-up. Each get() calls
 * AuthModule.getRepositoryUserUpdate() and keeps nothing between calls.
 */
package org.alrirex.auth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.alrirex.auth.controller.data.repository.IRepositoryUserUpdate;

public final class AuthModule_GetRepositoryUserUpdateFactory implements Factory<IRepositoryUserUpdate> {
  private final AuthModule module;

  public AuthModule_GetRepositoryUserUpdateFactory(AuthModule module) {
    this.module = module;
  }

  @Override
  public IRepositoryUserUpdate get() {
    // Throws NullPointerException with this message if the module returns null, so no dependent
    // class receives a null repository.
    return Preconditions.checkNotNull(
        module.getRepositoryUserUpdate(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AuthModule_GetRepositoryUserUpdateFactory create(AuthModule module) {
    return new AuthModule_GetRepositoryUserUpdateFactory(module);
  }

  /**
   * Same call and null check as get(), on a module supplied by the caller instead of the stored
   * one.
   */
  public static IRepositoryUserUpdate proxyGetRepositoryUserUpdate(AuthModule instance) {
    return Preconditions.checkNotNull(
        instance.getRepositoryUserUpdate(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
