/*
 * Creates a LibPost by passing a LibPostListener, taken from its provider at call time, into
 * AppModule.libPost. The static proxy does the same with a listener the caller has already
 * resolved. Both paths fail with NullPointerException if the module returns null.
 */
package com.calvedex.baby_ru;

import com.calvedex.baby_ru.view.utils.LibPostListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.alrirex.post.LibPost;

public final class AppModule_LibPostFactory implements Factory<LibPost> {
  private final AppModule module;

  /**
   * Queried once per get and never during construction, so building this factory creates no
   * listener.
   */
  private final Provider<LibPostListener> listenerProvider;

  public AppModule_LibPostFactory(
      AppModule module, Provider<LibPostListener> listenerProvider) {
    this.module = module;
    this.listenerProvider = listenerProvider;
  }

  @Override
  public LibPost get() {
    return Preconditions.checkNotNull(
        module.libPost(listenerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_LibPostFactory create(
      AppModule module, Provider<LibPostListener> listenerProvider) {
    return new AppModule_LibPostFactory(module, listenerProvider);
  }

  public static LibPost proxyLibPost(AppModule instance, LibPostListener listener) {
    return Preconditions.checkNotNull(
        instance.libPost(listener), "Cannot return null from a non-@Nullable @Provides method");
  }
}
