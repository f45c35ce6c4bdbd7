/*
 * Connects AppModule.cacheShareApps() to the Factory<ICacheShareApps> interface. It holds only the
 * module reference given at construction.
 */
package com.calvedex.baby_ru;

import com.calvedex.baby_ru.controllers.data.memorycache.ICacheShareApps;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_CacheShareAppsFactory implements Factory<ICacheShareApps> {
  private final AppModule module;

  public AppModule_CacheShareAppsFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ICacheShareApps get() {
    // Every call runs cacheShareApps() again. checkNotNull passes a non-null value through and
    // throws NullPointerException with the message when the module returns null.
    return Preconditions.checkNotNull(
        module.cacheShareApps(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_CacheShareAppsFactory create(AppModule module) {
    return new AppModule_CacheShareAppsFactory(module);
  }

  public static ICacheShareApps proxyCacheShareApps(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.cacheShareApps(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
