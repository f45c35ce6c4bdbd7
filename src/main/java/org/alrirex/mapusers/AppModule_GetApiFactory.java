/*
 * Adapts AppModule.getApi to Dagger's Factory interface: get calls the provider on the stored
 * module each time and throws if it returns null.
 */
package org.alrirex.mapusers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.alrirex.mapusers.controller.data.network.IApiMap;

public final class AppModule_GetApiFactory implements Factory<IApiMap> {
  private final AppModule module;

  public AppModule_GetApiFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public IApiMap get() {
    return Preconditions.checkNotNull(
        module.getApi(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_GetApiFactory create(AppModule module) {
    return new AppModule_GetApiFactory(module);
  }

  /**
   * A static variant that calls the provider on a given module instance without building a
   * factory, with the same null check.
   */
  public static IApiMap proxyGetApi(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.getApi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
