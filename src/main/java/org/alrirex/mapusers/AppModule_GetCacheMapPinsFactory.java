/*
 * Wraps AppModule.getCacheMapPins as a Dagger Factory for ICacheMapPins; the factory holds only
 * its module and asks it for a pin cache on every get.
 */
package org.alrirex.mapusers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.alrirex.mapusers.controller.data.memorycache.ICacheMapPins;

public final class AppModule_GetCacheMapPinsFactory implements Factory<ICacheMapPins> {
  private final AppModule module;

  public AppModule_GetCacheMapPinsFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ICacheMapPins get() {
    // Preconditions.checkNotNull throws a NullPointerException with this message when the provider
    // returns null.
    return Preconditions.checkNotNull(
        module.getCacheMapPins(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_GetCacheMapPinsFactory create(AppModule module) {
    return new AppModule_GetCacheMapPinsFactory(module);
  }

  public static ICacheMapPins proxyGetCacheMapPins(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.getCacheMapPins(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
