/*
 * Supplies IPresenterAdapterDialogPostShareApps by calling
 * AppModule.presenterAdapterDialogPostShareApps(). It is reachable through a Factory instance from
 * create or through the static proxy taking the module as an argument.
 */
package com.calvedex.baby_ru;

import com.calvedex.baby_ru.view.presenter.IPresenterAdapterDialogPostShareApps;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_PresenterAdapterDialogPostShareAppsFactory
    implements Factory<IPresenterAdapterDialogPostShareApps> {
  private final AppModule module;

  public AppModule_PresenterAdapterDialogPostShareAppsFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public IPresenterAdapterDialogPostShareApps get() {
    // No value is kept between calls, so every get calls the module again. A null result raises
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.presenterAdapterDialogPostShareApps(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_PresenterAdapterDialogPostShareAppsFactory create(
      AppModule module) {
    return new AppModule_PresenterAdapterDialogPostShareAppsFactory(module);
  }

  public static IPresenterAdapterDialogPostShareApps proxyPresenterAdapterDialogPostShareApps(
      AppModule instance) {
    return Preconditions.checkNotNull(
        instance.presenterAdapterDialogPostShareApps(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
