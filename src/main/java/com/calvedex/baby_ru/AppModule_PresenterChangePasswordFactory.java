/*
 * Exposes AppModule.presenterChangePassword() as a Factory of IPresenterChangePassword. It can be
 * used through an instance from create or through the static proxy, which takes the module
 * directly.
 */
package com.calvedex.baby_ru;

import com.calvedex.baby_ru.view.presenter.IPresenterChangePassword;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_PresenterChangePasswordFactory
    implements Factory<IPresenterChangePassword> {
  private final AppModule module;

  public AppModule_PresenterChangePasswordFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public IPresenterChangePassword get() {
    // Calls the module on every get and keeps no cached presenter; null is turned into
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.presenterChangePassword(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_PresenterChangePasswordFactory create(AppModule module) {
    return new AppModule_PresenterChangePasswordFactory(module);
  }

  public static IPresenterChangePassword proxyPresenterChangePassword(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.presenterChangePassword(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
