/*
 * Provides ICacheNotificationsNum values by calling AppModule.cacheNotificationsNum(). create()
 * and the constructor bind the module for get(), and proxyCacheNotificationsNum() makes the same
 * call on any module passed in.
 */
package com.calvedex.baby_ru;

import com.calvedex.baby_ru.controllers.data.memorycache.ICacheNotificationsNum;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_CacheNotificationsNumFactory implements Factory<ICacheNotificationsNum> {
  private final AppModule module;

  public AppModule_CacheNotificationsNumFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ICacheNotificationsNum get() {
    // Nothing is cached here: each get() calls the module method again. A null return becomes a
    // NullPointerException instead of reaching the caller.
    return Preconditions.checkNotNull(
        module.cacheNotificationsNum(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_CacheNotificationsNumFactory create(AppModule module) {
    return new AppModule_CacheNotificationsNumFactory(module);
  }

  public static ICacheNotificationsNum proxyCacheNotificationsNum(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.cacheNotificationsNum(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
