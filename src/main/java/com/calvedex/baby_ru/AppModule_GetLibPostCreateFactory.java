/*
 * Supplies a LibPostCreate to Dagger by resolving a LibPostCreateListener from its provider and
 * passing it to AppModule.getLibPostCreate. Each get resolves the listener again and calls the
 * module again. A null result becomes a NullPointerException with the message below.
 */
package com.calvedex.baby_ru;

import com.calvedex.baby_ru.view.utils.LibPostCreateListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.alrirex.postcreate.LibPostCreate;

public final class AppModule_GetLibPostCreateFactory implements Factory<LibPostCreate> {
  private final AppModule module;

  /**
   * Kept unresolved so that the listener is only fetched when get runs.
   */
  private final Provider<LibPostCreateListener> libPostCreateListenerProvider;

  public AppModule_GetLibPostCreateFactory(
      AppModule module, Provider<LibPostCreateListener> libPostCreateListenerProvider) {
    this.module = module;
    this.libPostCreateListenerProvider = libPostCreateListenerProvider;
  }

  @Override
  public LibPostCreate get() {
    // If the listener provider throws, the module method is not reached.
    return Preconditions.checkNotNull(
        module.getLibPostCreate(libPostCreateListenerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_GetLibPostCreateFactory create(
      AppModule module, Provider<LibPostCreateListener> libPostCreateListenerProvider) {
    return new AppModule_GetLibPostCreateFactory(module, libPostCreateListenerProvider);
  }

  /**
   * Accepts an already-resolved listener and skips the provider, with the same null check as get.
   */
  public static LibPostCreate proxyGetLibPostCreate(
      AppModule instance, LibPostCreateListener libPostCreateListener) {
    return Preconditions.checkNotNull(
        instance.getLibPostCreate(libPostCreateListener),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
