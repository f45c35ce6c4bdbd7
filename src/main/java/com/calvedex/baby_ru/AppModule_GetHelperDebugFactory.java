/*
 * Provides IHelperDebug through AppModule.getHelperDebug(). Use either the factory via create()
 * and get(), or proxyGetHelperDebug() on a module passed in.
 */
package com.calvedex.baby_ru;

import com.calvedex.baby_ru.view.utils.IHelperDebug;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_GetHelperDebugFactory implements Factory<IHelperDebug> {
  private final AppModule module;

  public AppModule_GetHelperDebugFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public IHelperDebug get() {
    // The module method is called on every get(). A null result throws NullPointerException with
    // the message.
    return Preconditions.checkNotNull(
        module.getHelperDebug(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_GetHelperDebugFactory create(AppModule module) {
    return new AppModule_GetHelperDebugFactory(module);
  }

  public static IHelperDebug proxyGetHelperDebug(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.getHelperDebug(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
