/*
 * Provides IHelperFirebasePush through AppModule.getHelperFirebasePush(). create() or the
 * constructor binds the module for get(), and proxyGetHelperFirebasePush() calls the same method
 * on any module given.
 */
package com.calvedex.baby_ru;

import com.calvedex.baby_ru.controllers.data.device.IHelperFirebasePush;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_GetHelperFirebasePushFactory implements Factory<IHelperFirebasePush> {
  private final AppModule module;

  public AppModule_GetHelperFirebasePushFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public IHelperFirebasePush get() {
    // Nothing is cached, so each get() calls the module again. A null return throws
    // NullPointerException instead of being handed out.
    return Preconditions.checkNotNull(
        module.getHelperFirebasePush(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_GetHelperFirebasePushFactory create(AppModule module) {
    return new AppModule_GetHelperFirebasePushFactory(module);
  }

  public static IHelperFirebasePush proxyGetHelperFirebasePush(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.getHelperFirebasePush(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
