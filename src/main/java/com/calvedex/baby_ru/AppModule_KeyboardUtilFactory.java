/*
 * Supplies an IKeyboardUtil to Dagger by calling AppModule.keyboardUtil, which needs no arguments.
 * Every get repeats the call, and a null return raises a NullPointerException with the given
 * message.
 */
package com.calvedex.baby_ru;

import com.calvedex.baby_ru.view.utils.IKeyboardUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_KeyboardUtilFactory implements Factory<IKeyboardUtil> {
  private final AppModule module;

  public AppModule_KeyboardUtilFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public IKeyboardUtil get() {
    return Preconditions.checkNotNull(
        module.keyboardUtil(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_KeyboardUtilFactory create(AppModule module) {
    return new AppModule_KeyboardUtilFactory(module);
  }

  /**
   * Static form of get that takes the module explicitly and keeps the same null check.
   */
  public static IKeyboardUtil proxyKeyboardUtil(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.keyboardUtil(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
