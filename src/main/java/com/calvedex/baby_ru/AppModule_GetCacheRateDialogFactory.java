/*
 * Supplies ICacheRateDialog from AppModule.getCacheRateDialog(). As a Provider, it can fill the
 * cacheRateDialogProvider argument of AppModule_GetHelperDialogFeedbackFactory.
 */
package com.calvedex.baby_ru;

import com.calvedex.baby_ru.controllers.data.memorycache.ICacheRateDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_GetCacheRateDialogFactory implements Factory<ICacheRateDialog> {
  private final AppModule module;

  public AppModule_GetCacheRateDialogFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ICacheRateDialog get() {
    // Each get() calls the module again. checkNotNull throws NullPointerException with the message
    // if the module returns null.
    return Preconditions.checkNotNull(
        module.getCacheRateDialog(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_GetCacheRateDialogFactory create(AppModule module) {
    return new AppModule_GetCacheRateDialogFactory(module);
  }

  public static ICacheRateDialog proxyGetCacheRateDialog(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.getCacheRateDialog(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
