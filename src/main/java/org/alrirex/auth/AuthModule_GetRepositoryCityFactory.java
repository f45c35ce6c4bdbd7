/*
 * Dagger Factory for the city repository. Each get() forwards to AuthModule.getRepositoryCity(),
 * so whether callers share one instance is decided by the module.
 */
package org.alrirex.auth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.alrirex.auth.controller.data.repository.IRepositoryCity;

public final class AuthModule_GetRepositoryCityFactory implements Factory<IRepositoryCity> {
  private final AuthModule module;

  public AuthModule_GetRepositoryCityFactory(AuthModule module) {
    this.module = module;
  }

  @Override
  public IRepositoryCity get() {
    // If the module method returns null, this throws NullPointerException with this message
    // instead of injecting null.
    return Preconditions.checkNotNull(
        module.getRepositoryCity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AuthModule_GetRepositoryCityFactory create(AuthModule module) {
    return new AuthModule_GetRepositoryCityFactory(module);
  }

  /**
   * Static form of get() for callers that hold a module instance but no factory; it applies the
   * same null check.
   */
  public static IRepositoryCity proxyGetRepositoryCity(AuthModule instance) {
    return Preconditions.checkNotNull(
        instance.getRepositoryCity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
