/*
 * Binds IHelperDialogRate, which AppModule.getHelperDialogFeedback() builds from an IHelperPopup
 * and an ICacheRateDialog. get() draws both from their providers first. The cache dependency
 * matches what AppModule_GetCacheRateDialogFactory supplies, and proxyGetHelperDialogFeedback()
 * takes both dependencies as values.
 */
package com.calvedex.baby_ru;

import com.calvedex.baby_ru.controllers.data.memorycache.ICacheRateDialog;
import com.calvedex.baby_ru.view.utils.IHelperDialogRate;
import com.calvedex.baby_ru.view.utils.IHelperPopup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_GetHelperDialogFeedbackFactory implements Factory<IHelperDialogRate> {
  private final AppModule module;

  /**
   * Read only inside get(), so each dialog request fetches the popup helper anew from this
   * provider.
   */
  private final Provider<IHelperPopup> helperPopupProvider;

  /**
   * Also read per get(). When backed by AppModule_GetCacheRateDialogFactory, each call asks that
   * factory's module again.
   */
  private final Provider<ICacheRateDialog> cacheRateDialogProvider;

  public AppModule_GetHelperDialogFeedbackFactory(
      AppModule module,
      Provider<IHelperPopup> helperPopupProvider,
      Provider<ICacheRateDialog> cacheRateDialogProvider) {
    this.module = module;
    this.helperPopupProvider = helperPopupProvider;
    this.cacheRateDialogProvider = cacheRateDialogProvider;
  }

  @Override
  public IHelperDialogRate get() {
    // The popup provider is called before the cache provider because of left-to-right argument
    // evaluation. Failure in either skips the module call. A null result throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.getHelperDialogFeedback(
            helperPopupProvider.get(), cacheRateDialogProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_GetHelperDialogFeedbackFactory create(
      AppModule module,
      Provider<IHelperPopup> helperPopupProvider,
      Provider<ICacheRateDialog> cacheRateDialogProvider) {
    return new AppModule_GetHelperDialogFeedbackFactory(
        module, helperPopupProvider, cacheRateDialogProvider);
  }

  public static IHelperDialogRate proxyGetHelperDialogFeedback(
      AppModule instance, IHelperPopup helperPopup, ICacheRateDialog cacheRateDialog) {
    return Preconditions.checkNotNull(
        instance.getHelperDialogFeedback(helperPopup, cacheRateDialog), "Cannot return null from a non-@Nullable @Provides method");
  }
}
