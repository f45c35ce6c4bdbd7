/*
 * Wraps AuthModule.getHelperDialog in a Factory. Each get() returns the module's new HelperDialog,
 * and a null result throws NullPointerException instead of reaching the injected field.
 */
package org.alrirex.auth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.alrirex.auth.view.util.IHelperDialog;

public final class AuthModule_GetHelperDialogFactory implements Factory<IHelperDialog> {
  private final AuthModule module;

  public AuthModule_GetHelperDialogFactory(AuthModule module) {
    this.module = module;
  }

  @Override
  public IHelperDialog get() {
    return Preconditions.checkNotNull(
        module.getHelperDialog(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AuthModule_GetHelperDialogFactory create(AuthModule module) {
    return new AuthModule_GetHelperDialogFactory(module);
  }

  /**
   * Skips creating a factory and runs the provider method and its check on the given module.
   */
  public static IHelperDialog proxyGetHelperDialog(AuthModule instance) {
    return Preconditions.checkNotNull(
        instance.getHelperDialog(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
