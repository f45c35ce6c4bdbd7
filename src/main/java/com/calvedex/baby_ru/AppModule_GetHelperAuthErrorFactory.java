/*
 * Provides IHelperAuthError through AppModule.getHelperAuthError(). The bound module is the only
 * state this factory holds.
 */
package com.calvedex.baby_ru;

import com.calvedex.baby_ru.view.utils.IHelperAuthError;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_GetHelperAuthErrorFactory implements Factory<IHelperAuthError> {
  private final AppModule module;

  public AppModule_GetHelperAuthErrorFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public IHelperAuthError get() {
    // Each get() calls the module again rather than reusing an earlier helper. A null return
    // throws NullPointerException with the message.
    return Preconditions.checkNotNull(
        module.getHelperAuthError(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_GetHelperAuthErrorFactory create(AppModule module) {
    return new AppModule_GetHelperAuthErrorFactory(module);
  }

  /**
   * Static form for callers holding a module instance. It applies the same null check.
   */
  public static IHelperAuthError proxyGetHelperAuthError(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.getHelperAuthError(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
