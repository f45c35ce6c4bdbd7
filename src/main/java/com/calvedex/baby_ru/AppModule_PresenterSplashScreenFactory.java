/*
 * Builds an IPresenterSplashScreen by passing an IHelperFirebasePush and a RepositoryMenuServices
 * into AppModule.presenterSplashScreen. The factory stores providers for both and resolves them
 * only inside get. The static proxy takes both values already resolved and skips the providers.
 * Either path turns a null presenter into NullPointerException.
 */
package com.calvedex.baby_ru;

import com.calvedex.baby_ru.controllers.data.device.IHelperFirebasePush;
import com.calvedex.baby_ru.util.RepositoryMenuServices;
import com.calvedex.baby_ru.view.presenter.IPresenterSplashScreen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_PresenterSplashScreenFactory
    implements Factory<IPresenterSplashScreen> {
  private final AppModule module;

  /**
   * Kept as a provider so the push helper is obtained at get time and not when the factory is
   * constructed.
   */
  private final Provider<IHelperFirebasePush> helperFirebasePushProvider;

  /**
   * Resolved on every get alongside the push helper; this factory keeps neither result.
   */
  private final Provider<RepositoryMenuServices> repositoryMenuServicesProvider;

  public AppModule_PresenterSplashScreenFactory(
      AppModule module,
      Provider<IHelperFirebasePush> helperFirebasePushProvider,
      Provider<RepositoryMenuServices> repositoryMenuServicesProvider) {
    this.module = module;
    this.helperFirebasePushProvider = helperFirebasePushProvider;
    this.repositoryMenuServicesProvider = repositoryMenuServicesProvider;
  }

  @Override
  public IPresenterSplashScreen get() {
    // Arguments are evaluated left to right, so the push helper provider is called before the menu
    // services provider on each call.
    return Preconditions.checkNotNull(
        module.presenterSplashScreen(
            helperFirebasePushProvider.get(), repositoryMenuServicesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_PresenterSplashScreenFactory create(
      AppModule module,
      Provider<IHelperFirebasePush> helperFirebasePushProvider,
      Provider<RepositoryMenuServices> repositoryMenuServicesProvider) {
    return new AppModule_PresenterSplashScreenFactory(
        module, helperFirebasePushProvider, repositoryMenuServicesProvider);
  }

  /**
   * Hands both arguments to the module without checking them; only the returned presenter is
   * null-checked, with the same message as get.
   */
  public static IPresenterSplashScreen proxyPresenterSplashScreen(
      AppModule instance,
      IHelperFirebasePush helperFirebasePush,
      RepositoryMenuServices repositoryMenuServices) {
    return Preconditions.checkNotNull(
        instance.presenterSplashScreen(helperFirebasePush, repositoryMenuServices),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
