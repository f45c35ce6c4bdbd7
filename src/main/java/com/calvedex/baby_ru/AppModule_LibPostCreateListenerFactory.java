/*
 * Exposes AppModule.libPostCreateListener() as a Factory of LibPostCreateListener. It works either
 * through an instance made by create or through the static proxy, which calls the module directly.
 */
package com.calvedex.baby_ru;

import com.calvedex.baby_ru.view.utils.LibPostCreateListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_LibPostCreateListenerFactory
    implements Factory<LibPostCreateListener> {
  private final AppModule module;

  public AppModule_LibPostCreateListenerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public LibPostCreateListener get() {
    // Nothing is cached: each get calls the module again, and a null result throws
    // NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.libPostCreateListener(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_LibPostCreateListenerFactory create(AppModule module) {
    return new AppModule_LibPostCreateListenerFactory(module);
  }

  public static LibPostCreateListener proxyLibPostCreateListener(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.libPostCreateListener(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
