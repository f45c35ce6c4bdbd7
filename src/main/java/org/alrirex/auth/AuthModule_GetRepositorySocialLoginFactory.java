/*
 * Dagger Factory for the social login repository, whose interface lives in the network package
 * rather than the repository package. Each get() calls AuthModule.getRepositorySocialLogin() anew.
 */
package org.alrirex.auth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.alrirex.auth.controller.data.network.IRepositorySocialLogin;

public final class AuthModule_GetRepositorySocialLoginFactory implements Factory<IRepositorySocialLogin> {
  private final AuthModule module;

  public AuthModule_GetRepositorySocialLoginFactory(AuthModule module) {
    this.module = module;
  }

  @Override
  public IRepositorySocialLogin get() {
    // A null from the module throws NullPointerException with this message rather than being
    // handed to the dependent class.
    return Preconditions.checkNotNull(
        module.getRepositorySocialLogin(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AuthModule_GetRepositorySocialLoginFactory create(AuthModule module) {
    return new AuthModule_GetRepositorySocialLoginFactory(module);
  }

  /**
   * Static variant for callers holding only a module instance; it gives the same result and throws
   * under the same null rule.
   */
  public static IRepositorySocialLogin proxyGetRepositorySocialLogin(AuthModule instance) {
    return Preconditions.checkNotNull(
        instance.getRepositorySocialLogin(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
