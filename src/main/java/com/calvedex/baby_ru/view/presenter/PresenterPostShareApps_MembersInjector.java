/*
 * Fills the three @Inject fields of PresenterPostShareApps from Dagger providers. injectMembers
 * asks each provider once per call and assigns the result directly to the field. This works
 * because those fields are package-private and this class is in the same package.
 */
package com.calvedex.baby_ru.view.presenter;

import com.calvedex.baby_ru.controllers.data.memorycache.ICacheShareApps;
import com.calvedex.baby_ru.view.INavigator;
import com.calvedex.baby_ru.view.utils.IHelperDialogPostShare;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PresenterPostShareApps_MembersInjector implements MembersInjector<PresenterPostShareApps> {
  private final Provider<ICacheShareApps> cacheShareAppsProvider;
  private final Provider<INavigator> navigatorProvider;
  private final Provider<IHelperDialogPostShare> helperDialogPostShareProvider;

  public PresenterPostShareApps_MembersInjector(
      Provider<ICacheShareApps> cacheShareAppsProvider,
      Provider<INavigator> navigatorProvider,
      Provider<IHelperDialogPostShare> helperDialogPostShareProvider) {
    this.cacheShareAppsProvider = cacheShareAppsProvider;
    this.navigatorProvider = navigatorProvider;
    this.helperDialogPostShareProvider = helperDialogPostShareProvider;
  }

  /**
   * Static factory that gives the same result as calling the constructor with these providers.
   */
  public static MembersInjector<PresenterPostShareApps> create(
      Provider<ICacheShareApps> cacheShareAppsProvider,
      Provider<INavigator> navigatorProvider,
      Provider<IHelperDialogPostShare> helperDialogPostShareProvider) {
    return new PresenterPostShareApps_MembersInjector(
        cacheShareAppsProvider, navigatorProvider, helperDialogPostShareProvider);
  }

  @Override
  public void injectMembers(PresenterPostShareApps instance) {
    // Each call fetches the values from the providers again. Whether the same instances come back
    // depends on how those providers are scoped.
    injectCacheShareApps(instance, cacheShareAppsProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectHelperDialogPostShare(instance, helperDialogPostShareProvider.get());
  }

  /**
   * The static setters can also be used one at a time to set a single field without the providers.
   */
  public static void injectCacheShareApps(PresenterPostShareApps instance, ICacheShareApps cacheShareApps) {
    instance.cacheShareApps = cacheShareApps;
  }

  public static void injectNavigator(PresenterPostShareApps instance, INavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectHelperDialogPostShare(PresenterPostShareApps instance,
      IHelperDialogPostShare helperDialogPostShare) {
    instance.helperDialogPostShare = helperDialogPostShare;
  }
}
