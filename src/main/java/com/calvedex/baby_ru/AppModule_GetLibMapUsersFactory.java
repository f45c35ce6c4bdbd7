/*
 * Supplies a LibMapUsers to Dagger by delegating to AppModule.getLibMapUsers without any
 * dependencies. Each get calls the module anew, and a null return raises a NullPointerException
 * with the given message.
 */
package com.calvedex.baby_ru;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.alrirex.mapusers.LibMapUsers;

public final class AppModule_GetLibMapUsersFactory implements Factory<LibMapUsers> {
  private final AppModule module;

  public AppModule_GetLibMapUsersFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public LibMapUsers get() {
    return Preconditions.checkNotNull(
        module.getLibMapUsers(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_GetLibMapUsersFactory create(AppModule module) {
    return new AppModule_GetLibMapUsersFactory(module);
  }

  /**
   * Static variant that runs the same module call and null check on a caller-supplied module.
   */
  public static LibMapUsers proxyGetLibMapUsers(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.getLibMapUsers(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
