/*
 * Provides IHelperDialogs through AppModule.getHelperDialogs(). Only the module reference is kept
 * between calls.
 */
package com.calvedex.baby_ru;

import com.calvedex.baby_ru.view.utils.IHelperDialogs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_GetHelperDialogsFactory implements Factory<IHelperDialogs> {
  private final AppModule module;

  public AppModule_GetHelperDialogsFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public IHelperDialogs get() {
    // Each get() calls getHelperDialogs() again. A null return throws NullPointerException with
    // this message.
    return Preconditions.checkNotNull(
        module.getHelperDialogs(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_GetHelperDialogsFactory create(AppModule module) {
    return new AppModule_GetHelperDialogsFactory(module);
  }

  public static IHelperDialogs proxyGetHelperDialogs(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.getHelperDialogs(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
