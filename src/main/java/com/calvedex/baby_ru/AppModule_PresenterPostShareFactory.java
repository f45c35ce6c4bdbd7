/*
 * Supplies IPresenterPostShare from AppModule.presenterPostShare(), either through a Factory
 * instance or through the static proxy that calls a given module.
 */
package com.calvedex.baby_ru;

import com.calvedex.baby_ru.view.presenter.IPresenterPostShare;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_PresenterPostShareFactory
    implements Factory<IPresenterPostShare> {
  private final AppModule module;

  public AppModule_PresenterPostShareFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public IPresenterPostShare get() {
    // Each get calls the module again with nothing stored; a null result throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.presenterPostShare(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_PresenterPostShareFactory create(AppModule module) {
    return new AppModule_PresenterPostShareFactory(module);
  }

  public static IPresenterPostShare proxyPresenterPostShare(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.presenterPostShare(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
