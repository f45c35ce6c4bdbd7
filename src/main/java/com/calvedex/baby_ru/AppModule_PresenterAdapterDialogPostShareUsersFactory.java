/*
 * Supplies IPresenterAdapterDialogPostShareUsers by calling
 * AppModule.presenterAdapterDialogPostShareUsers(). It works either as a Factory instance built by
 * create or through the static proxy that takes the module directly.
 */
package com.calvedex.baby_ru;

import com.calvedex.baby_ru.view.presenter.IPresenterAdapterDialogPostShareUsers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_PresenterAdapterDialogPostShareUsersFactory
    implements Factory<IPresenterAdapterDialogPostShareUsers> {
  private final AppModule module;

  public AppModule_PresenterAdapterDialogPostShareUsersFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public IPresenterAdapterDialogPostShareUsers get() {
    // Every get reaches the module afresh; this factory stores nothing, and a null return throws
    // NullPointerException with the message.
    return Preconditions.checkNotNull(
        module.presenterAdapterDialogPostShareUsers(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_PresenterAdapterDialogPostShareUsersFactory create(
      AppModule module) {
    return new AppModule_PresenterAdapterDialogPostShareUsersFactory(module);
  }

  public static IPresenterAdapterDialogPostShareUsers proxyPresenterAdapterDialogPostShareUsers(
      AppModule instance) {
    return Preconditions.checkNotNull(
        instance.presenterAdapterDialogPostShareUsers(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
