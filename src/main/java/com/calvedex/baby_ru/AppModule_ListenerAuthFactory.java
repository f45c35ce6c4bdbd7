/*
 * Supplies ListenerAuth from AppModule.listenerAuth(), either through a Factory instance or
 * through the static proxy that takes the module directly.
 */
package com.calvedex.baby_ru;

import com.calvedex.baby_ru.controllers.listeners.ListenerAuth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ListenerAuthFactory implements Factory<ListenerAuth> {
  private final AppModule module;

  public AppModule_ListenerAuthFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ListenerAuth get() {
    // Calls the module on each get without caching; a null return throws NullPointerException with
    // the message.
    return Preconditions.checkNotNull(
        module.listenerAuth(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ListenerAuthFactory create(AppModule module) {
    return new AppModule_ListenerAuthFactory(module);
  }

  public static ListenerAuth proxyListenerAuth(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.listenerAuth(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
