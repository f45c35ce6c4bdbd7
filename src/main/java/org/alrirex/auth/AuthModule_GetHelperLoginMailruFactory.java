/*
 * Exposes AuthModule.getHelperLoginMailru as a Factory. get() creates a new HelperLoginMailru
 * through the module on each call, and any null result fails at once with NullPointerException.
 */
package org.alrirex.auth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.alrirex.auth.view.presenter.IHelperLoginMailru;

public final class AuthModule_GetHelperLoginMailruFactory
    implements Factory<IHelperLoginMailru> {
  private final AuthModule module;

  public AuthModule_GetHelperLoginMailruFactory(AuthModule module) {
    this.module = module;
  }

  @Override
  public IHelperLoginMailru get() {
    return Preconditions.checkNotNull(
        module.getHelperLoginMailru(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AuthModule_GetHelperLoginMailruFactory create(AuthModule module) {
    return new AuthModule_GetHelperLoginMailruFactory(module);
  }

  /**
   * Same call and check, reached statically with a module instance instead of through a factory.
   */
  public static IHelperLoginMailru proxyGetHelperLoginMailru(AuthModule instance) {
    return Preconditions.checkNotNull(
        instance.getHelperLoginMailru(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
