/*
 * Builds an IPresenterAdsFullScreen by passing an IHelperAdsFullScreen and an IHelperPopup into
 * AppModule.presenterAdsFullScreen. The factory holds providers for both helpers and resolves them
 * only when get runs. The static proxy takes both helpers as already-resolved values and uses no
 * provider. A null presenter is rejected on either path with NullPointerException.
 */
package com.calvedex.baby_ru;

import com.calvedex.baby_ru.view.presenter.IPresenterAdsFullScreen;
import com.calvedex.baby_ru.view.utils.IHelperAdsFullScreen;
import com.calvedex.baby_ru.view.utils.IHelperPopup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_PresenterAdsFullScreenFactory
    implements Factory<IPresenterAdsFullScreen> {
  private final AppModule module;

  /**
   * Resolved inside get rather than at construction, so creating this factory builds no helper.
   */
  private final Provider<IHelperAdsFullScreen> helperAdsFullScreenProvider;

  /**
   * Also queried on every get; no helper instance is kept in this factory.
   */
  private final Provider<IHelperPopup> helperPopupProvider;

  public AppModule_PresenterAdsFullScreenFactory(
      AppModule module,
      Provider<IHelperAdsFullScreen> helperAdsFullScreenProvider,
      Provider<IHelperPopup> helperPopupProvider) {
    this.module = module;
    this.helperAdsFullScreenProvider = helperAdsFullScreenProvider;
    this.helperPopupProvider = helperPopupProvider;
  }

  @Override
  public IPresenterAdsFullScreen get() {
    // Arguments are evaluated left to right, so the full-screen ads helper provider runs before
    // the popup helper provider on each call.
    return Preconditions.checkNotNull(
        module.presenterAdsFullScreen(
            helperAdsFullScreenProvider.get(), helperPopupProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_PresenterAdsFullScreenFactory create(
      AppModule module,
      Provider<IHelperAdsFullScreen> helperAdsFullScreenProvider,
      Provider<IHelperPopup> helperPopupProvider) {
    return new AppModule_PresenterAdsFullScreenFactory(
        module, helperAdsFullScreenProvider, helperPopupProvider);
  }

  /**
   * Passes both helpers on without checking them; only the returned presenter goes through the
   * null check.
   */
  public static IPresenterAdsFullScreen proxyPresenterAdsFullScreen(
      AppModule instance,
      IHelperAdsFullScreen helperAdsFullScreen,
      IHelperPopup helperPopup) {
    return Preconditions.checkNotNull(
        instance.presenterAdsFullScreen(helperAdsFullScreen, helperPopup),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
