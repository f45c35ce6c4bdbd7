/*
 * Supplies an ICacheStorage to Dagger by calling AppModule.getStorageHelper, which takes no
 * arguments. Each get repeats the call, and a null return raises a NullPointerException with the
 * given message.
 */
package com.calvedex.baby_ru;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.alrirex.storage.ICacheStorage;

public final class AppModule_GetStorageHelperFactory implements Factory<ICacheStorage> {
  private final AppModule module;

  public AppModule_GetStorageHelperFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ICacheStorage get() {
    return Preconditions.checkNotNull(
        module.getStorageHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_GetStorageHelperFactory create(AppModule module) {
    return new AppModule_GetStorageHelperFactory(module);
  }

  /**
   * Same module call and null check as get, taking the module instance as a parameter.
   */
  public static ICacheStorage proxyGetStorageHelper(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.getStorageHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
