/*
 * Adapts AuthModule.getHelperPopup to Dagger's Factory. Because the module builds new
 * HelperPopup() on each call, every get() here returns a distinct object, and null is rejected
 * with NullPointerException.
 */
package org.alrirex.auth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.alrirex.auth.view.presenter.IHelperPopup;

public final class AuthModule_GetHelperPopupFactory implements Factory<IHelperPopup> {
  private final AuthModule module;

  public AuthModule_GetHelperPopupFactory(AuthModule module) {
    this.module = module;
  }

  @Override
  public IHelperPopup get() {
    return Preconditions.checkNotNull(
        module.getHelperPopup(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AuthModule_GetHelperPopupFactory create(AuthModule module) {
    return new AuthModule_GetHelperPopupFactory(module);
  }

  /**
   * Direct static call on a module, with the same guard against null.
   */
  public static IHelperPopup proxyGetHelperPopup(AuthModule instance) {
    return Preconditions.checkNotNull(
        instance.getHelperPopup(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
