/*
 * A Factory for IPresenterMap backed by AppModule.getPresenterMap; get calls the provider each
 * time and throws a NullPointerException if it returns null.
 */
package org.alrirex.mapusers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.alrirex.mapusers.view.presenter.IPresenterMap;

public final class AppModule_GetPresenterMapFactory implements Factory<IPresenterMap> {
  private final AppModule module;

  public AppModule_GetPresenterMapFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public IPresenterMap get() {
    return Preconditions.checkNotNull(
        module.getPresenterMap(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_GetPresenterMapFactory create(AppModule module) {
    return new AppModule_GetPresenterMapFactory(module);
  }

  /**
   * Makes the same provider call with the same null check against a given module instance, without
   * creating a factory object.
   */
  public static IPresenterMap proxyGetPresenterMap(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.getPresenterMap(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
