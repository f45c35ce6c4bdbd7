/*
 * Supplies a LibAuth to Dagger by resolving an ILibAuthListenerAnalytics and a ListenerAuth from
 * their providers and passing them to AppModule.libAuth. Providers are fixed at construction and
 * read only inside get. Each get therefore resolves both listeners again and calls the module
 * again. A null LibAuth becomes a NullPointerException with the message below.
 */
package com.calvedex.baby_ru;

import com.calvedex.baby_ru.controllers.listeners.ListenerAuth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.alrirex.auth.ILibAuthListenerAnalytics;
import org.alrirex.auth.LibAuth;

public final class AppModule_LibAuthFactory implements Factory<LibAuth> {
  private final AppModule module;

  /**
   * Held as a provider, so the analytics listener is not obtained until get runs.
   */
  private final Provider<ILibAuthListenerAnalytics> listenerAnalyticsProvider;

  private final Provider<ListenerAuth> listenerAuthProvider;

  public AppModule_LibAuthFactory(
      AppModule module,
      Provider<ILibAuthListenerAnalytics> listenerAnalyticsProvider,
      Provider<ListenerAuth> listenerAuthProvider) {
    this.module = module;
    this.listenerAnalyticsProvider = listenerAnalyticsProvider;
    this.listenerAuthProvider = listenerAuthProvider;
  }

  @Override
  public LibAuth get() {
    // The analytics listener is resolved before the auth listener, following Java's left-to-right
    // argument order; a throwing provider stops the module call.
    return Preconditions.checkNotNull(
        module.libAuth(listenerAnalyticsProvider.get(), listenerAuthProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_LibAuthFactory create(
      AppModule module,
      Provider<ILibAuthListenerAnalytics> listenerAnalyticsProvider,
      Provider<ListenerAuth> listenerAuthProvider) {
    return new AppModule_LibAuthFactory(module, listenerAnalyticsProvider, listenerAuthProvider);
  }

  /**
   * Takes both listeners already resolved and calls the module directly, with the same null check
   * as get.
   */
  public static LibAuth proxyLibAuth(
      AppModule instance,
      ILibAuthListenerAnalytics listenerAnalytics,
      ListenerAuth listenerAuth) {
    return Preconditions.checkNotNull(
        instance.libAuth(listenerAnalytics, listenerAuth),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
