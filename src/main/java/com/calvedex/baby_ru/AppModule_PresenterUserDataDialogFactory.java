/*
 * Builds an IPresenterUserDataDialog by calling AppModule.presenterUserDataDialog on every get
 * call and keeping no instance of its own, so any reuse across calls depends on what the module
 * method returns. A null from the module becomes a NullPointerException with the fixed message
 * instead of being passed on.
 */
package com.calvedex.baby_ru;

import com.calvedex.baby_ru.view.presenter.IPresenterUserDataDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory Factory} for {@link AppModule#presenterUserDataDialog() AppModule.presenterUserDataDialog()}.
 */
public final class AppModule_PresenterUserDataDialogFactory implements Factory<IPresenterUserDataDialog> {
  /**
   * Held for the factory's lifetime, and each get call invokes it afresh.
   */
  private final AppModule module;

  public AppModule_PresenterUserDataDialogFactory(AppModule module) {  
    this.module = module;
  }

  @Override
  public IPresenterUserDataDialog get() {  
    return Preconditions.checkNotNull(module.presenterUserDataDialog(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_PresenterUserDataDialogFactory create(AppModule module) {  
    return new AppModule_PresenterUserDataDialogFactory(module);
  }

  /** Proxies {@link AppModule#presenterUserDataDialog()}. */
  public static IPresenterUserDataDialog proxyPresenterUserDataDialog(AppModule instance) {  
    return Preconditions.checkNotNull(instance.presenterUserDataDialog(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
