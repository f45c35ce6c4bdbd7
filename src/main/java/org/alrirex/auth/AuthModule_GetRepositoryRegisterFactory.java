/*
 * Dagger Factory for the registration repository. It forwards every get() to
 * AuthModule.getRepositoryRegister() and keeps no instance of its own between calls.
 */
package org.alrirex.auth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.alrirex.auth.controller.data.repository.IRepositoryRegister;

public final class AuthModule_GetRepositoryRegisterFactory implements Factory<IRepositoryRegister> {
  private final AuthModule module;

  public AuthModule_GetRepositoryRegisterFactory(AuthModule module) {
    this.module = module;
  }

  @Override
  public IRepositoryRegister get() {
    // Rejects a null from the module with NullPointerException and this message, so injected
    // fields never receive null from here.
    return Preconditions.checkNotNull(
        module.getRepositoryRegister(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AuthModule_GetRepositoryRegisterFactory create(AuthModule module) {
    return new AuthModule_GetRepositoryRegisterFactory(module);
  }

  /**
   * Calls the provider method on the given module directly and applies the same null check as
   * get().
   */
  public static IRepositoryRegister proxyGetRepositoryRegister(AuthModule instance) {
    return Preconditions.checkNotNull(
        instance.getRepositoryRegister(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
