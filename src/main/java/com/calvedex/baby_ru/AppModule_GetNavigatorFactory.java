/*
 * Supplies an INavigator to Dagger by calling AppModule.getNavigator, which needs no dependencies.
 * Every get repeats the call, and a null return raises a NullPointerException with the given
 * message.
 */
package com.calvedex.baby_ru;

import com.calvedex.baby_ru.view.INavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_GetNavigatorFactory implements Factory<INavigator> {
  private final AppModule module;

  public AppModule_GetNavigatorFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public INavigator get() {
    return Preconditions.checkNotNull(
        module.getNavigator(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_GetNavigatorFactory create(AppModule module) {
    return new AppModule_GetNavigatorFactory(module);
  }

  /**
   * Static form of get that takes the module instance as an argument and applies the same null
   * check.
   */
  public static INavigator proxyGetNavigator(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.getNavigator(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
