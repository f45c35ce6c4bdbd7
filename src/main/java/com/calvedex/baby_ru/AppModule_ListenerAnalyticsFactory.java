/*
 * Wraps AppModule.listenerAnalytics() as a Factory of ILibAuthListenerAnalytics. It offers an
 * instance path through create and a static proxy path that calls a given module.
 */
package com.calvedex.baby_ru;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.alrirex.auth.ILibAuthListenerAnalytics;

public final class AppModule_ListenerAnalyticsFactory
    implements Factory<ILibAuthListenerAnalytics> {
  private final AppModule module;

  public AppModule_ListenerAnalyticsFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ILibAuthListenerAnalytics get() {
    // Every get calls the module again and stores nothing between calls; a null result triggers
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.listenerAnalytics(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ListenerAnalyticsFactory create(AppModule module) {
    return new AppModule_ListenerAnalyticsFactory(module);
  }

  public static ILibAuthListenerAnalytics proxyListenerAnalytics(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.listenerAnalytics(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
