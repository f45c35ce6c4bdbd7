/*
 * Exposes AppModule.presenterAdapterCity() as a Factory of IPresenterAdapterCity. It offers both
 * an instance path through create and a static proxy that calls a given module directly.
 */
package com.calvedex.baby_ru;

import com.calvedex.baby_ru.view.presenter.IPresenterAdapterCity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_PresenterAdapterCityFactory
    implements Factory<IPresenterAdapterCity> {
  private final AppModule module;

  public AppModule_PresenterAdapterCityFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public IPresenterAdapterCity get() {
    // Calls the module again on each get and keeps no result; a null value throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.presenterAdapterCity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_PresenterAdapterCityFactory create(AppModule module) {
    return new AppModule_PresenterAdapterCityFactory(module);
  }

  public static IPresenterAdapterCity proxyPresenterAdapterCity(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.presenterAdapterCity(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
