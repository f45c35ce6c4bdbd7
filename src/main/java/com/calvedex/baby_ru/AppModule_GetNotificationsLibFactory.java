/*
 * Supplies a NotificationsLib to Dagger through AppModule.getNotificationsLib, which takes no
 * arguments. Each get calls the module again, and a null return is turned into a
 * NullPointerException with the message shown.
 */
package com.calvedex.baby_ru;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.alrirex.notifications.NotificationsLib;

public final class AppModule_GetNotificationsLibFactory implements Factory<NotificationsLib> {
  private final AppModule module;

  public AppModule_GetNotificationsLibFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public NotificationsLib get() {
    return Preconditions.checkNotNull(
        module.getNotificationsLib(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_GetNotificationsLibFactory create(AppModule module) {
    return new AppModule_GetNotificationsLibFactory(module);
  }

  /**
   * Runs the same module call and null check as get on a module passed in by the caller.
   */
  public static NotificationsLib proxyGetNotificationsLib(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.getNotificationsLib(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
