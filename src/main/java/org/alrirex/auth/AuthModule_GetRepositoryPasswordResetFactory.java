/*
 * Dagger Factory that supplies the password reset repository through
 * AuthModule.getRepositoryPasswordReset(). The factory holds only the module reference given to
 * its constructor and stores no result between calls.
 */
package org.alrirex.auth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.alrirex.auth.controller.data.repository.IRepositoryPasswordReset;

public final class AuthModule_GetRepositoryPasswordResetFactory implements Factory<IRepositoryPasswordReset> {
  private final AuthModule module;

  public AuthModule_GetRepositoryPasswordResetFactory(AuthModule module) {
    this.module = module;
  }

  @Override
  public IRepositoryPasswordReset get() {
    // The module method must not return null; if it does, checkNotNull throws NullPointerException
    // carrying this message.
    return Preconditions.checkNotNull(
        module.getRepositoryPasswordReset(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AuthModule_GetRepositoryPasswordResetFactory create(AuthModule module) {
    return new AuthModule_GetRepositoryPasswordResetFactory(module);
  }

  /**
   * Static path to the same provider method for code that has a module but no factory object; it
   * applies the same null rule.
   */
  public static IRepositoryPasswordReset proxyGetRepositoryPasswordReset(AuthModule instance) {
    return Preconditions.checkNotNull(
        instance.getRepositoryPasswordReset(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
