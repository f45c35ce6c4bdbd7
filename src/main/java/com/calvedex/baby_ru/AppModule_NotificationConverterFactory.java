/*
 * Turns AppModule.notificationConverter() into a Factory of NotificationConverter. It can be used
 * as an instance from create or through the static proxy on a given module.
 */
package com.calvedex.baby_ru;

import com.calvedex.baby_ru.view.utils.NotificationConverter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_NotificationConverterFactory
    implements Factory<NotificationConverter> {
  private final AppModule module;

  public AppModule_NotificationConverterFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public NotificationConverter get() {
    // The module is called afresh on each get and nothing is cached; a null return throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.notificationConverter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_NotificationConverterFactory create(AppModule module) {
    return new AppModule_NotificationConverterFactory(module);
  }

  public static NotificationConverter proxyNotificationConverter(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.notificationConverter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
