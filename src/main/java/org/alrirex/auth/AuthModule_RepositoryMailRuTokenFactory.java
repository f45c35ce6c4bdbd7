/*
 * Dagger Factory for the Mail.ru token repository. Unlike its siblings, it calls a module method
 * without a "get" prefix, repositoryMailRuToken(), once per get().
 */
package org.alrirex.auth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.alrirex.auth.controller.data.repository.IRepositoryMailRuToken;

public final class AuthModule_RepositoryMailRuTokenFactory implements Factory<IRepositoryMailRuToken> {
  private final AuthModule module;

  public AuthModule_RepositoryMailRuTokenFactory(AuthModule module) {
    this.module = module;
  }

  @Override
  public IRepositoryMailRuToken get() {
    // A null return from the module throws NullPointerException with this message instead of being
    // injected.
    return Preconditions.checkNotNull(
        module.repositoryMailRuToken(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AuthModule_RepositoryMailRuTokenFactory create(AuthModule module) {
    return new AuthModule_RepositoryMailRuTokenFactory(module);
  }

  /**
   * Static access to the same provider method for a given module instance, with the same null
   * rule.
   */
  public static IRepositoryMailRuToken proxyRepositoryMailRuToken(AuthModule instance) {
    return Preconditions.checkNotNull(
        instance.repositoryMailRuToken(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
