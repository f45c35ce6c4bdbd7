/*
 * Hands out the ICacheCityList from AppModule.cacheCityList(). A caller either binds the module
 * once with create() or the constructor and then calls get(), or calls proxyCacheCityList() with a
 * module directly.
 */
package com.calvedex.baby_ru;

import com.calvedex.baby_ru.controllers.data.memorycache.ICacheCityList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_CacheCityListFactory implements Factory<ICacheCityList> {
  private final AppModule module;

  public AppModule_CacheCityListFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ICacheCityList get() {
    // Preconditions.checkNotNull returns the value unchanged when it is non-null. When it is null,
    // it throws NullPointerException with the message.
    return Preconditions.checkNotNull(
        module.cacheCityList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_CacheCityListFactory create(AppModule module) {
    return new AppModule_CacheCityListFactory(module);
  }

  public static ICacheCityList proxyCacheCityList(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.cacheCityList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
