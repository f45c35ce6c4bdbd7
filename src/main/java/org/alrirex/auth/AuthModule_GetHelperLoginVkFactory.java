/*
 * Wraps AuthModule.getHelperLoginVk. Every get() returns a new HelperLoginVk from the module,
 * checked for null, so sharing one helper depends on scoping applied outside this class.
 */
package org.alrirex.auth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.alrirex.auth.view.presenter.IHelperLoginVk;

public final class AuthModule_GetHelperLoginVkFactory implements Factory<IHelperLoginVk> {
  private final AuthModule module;

  public AuthModule_GetHelperLoginVkFactory(AuthModule module) {
    this.module = module;
  }

  @Override
  public IHelperLoginVk get() {
    return Preconditions.checkNotNull(
        module.getHelperLoginVk(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AuthModule_GetHelperLoginVkFactory create(AuthModule module) {
    return new AuthModule_GetHelperLoginVkFactory(module);
  }

  /**
   * Static variant that calls the module directly and applies the same null check.
   */
  public static IHelperLoginVk proxyGetHelperLoginVk(AuthModule instance) {
    return Preconditions.checkNotNull(
        instance.getHelperLoginVk(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
