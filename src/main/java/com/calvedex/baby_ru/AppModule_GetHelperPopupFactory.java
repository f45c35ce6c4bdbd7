/*
 * Supplies an IHelperPopup to Dagger by calling AppModule.getHelperPopup, which needs no
 * dependencies. Each get calls the module again, and a null return raises a NullPointerException
 * with the given message.
 */
package com.calvedex.baby_ru;

import com.calvedex.baby_ru.view.utils.IHelperPopup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_GetHelperPopupFactory implements Factory<IHelperPopup> {
  private final AppModule module;

  public AppModule_GetHelperPopupFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public IHelperPopup get() {
    return Preconditions.checkNotNull(
        module.getHelperPopup(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_GetHelperPopupFactory create(AppModule module) {
    return new AppModule_GetHelperPopupFactory(module);
  }

  /**
   * Static route to the same module call and null check, for callers that already hold the module
   * instance.
   */
  public static IHelperPopup proxyGetHelperPopup(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.getHelperPopup(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
