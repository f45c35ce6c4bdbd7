/*
 * Fills ActivityBase's injected fields from Dagger providers. injectMembers draws one value from
 * each provider per call and assigns it through the static helpers, which can also set one field
 * alone.
 */
package com.calvedex.baby_ru.view;

import com.calvedex.baby_ru.view.utils.IHelperPopup;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityBase_MembersInjector implements MembersInjector<ActivityBase> {
  private final Provider<INavigator> navigatorProvider;
  private final Provider<IHelperPopup> helperPopupProvider;

  public ActivityBase_MembersInjector(
      Provider<INavigator> navigatorProvider, Provider<IHelperPopup> helperPopupProvider) {
    this.navigatorProvider = navigatorProvider;
    this.helperPopupProvider = helperPopupProvider;
  }

  public static MembersInjector<ActivityBase> create(
      Provider<INavigator> navigatorProvider, Provider<IHelperPopup> helperPopupProvider) {
    return new ActivityBase_MembersInjector(navigatorProvider, helperPopupProvider);
  }

  @Override
  public void injectMembers(ActivityBase instance) {
    // Both fields are written straight into the instance, which works because both are visible
    // within this package. The navigator is set before the popup helper.
    injectNavigator(instance, navigatorProvider.get());
    injectHelperPopup(instance, helperPopupProvider.get());
  }

  public static void injectNavigator(ActivityBase instance, INavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectHelperPopup(ActivityBase instance, IHelperPopup helperPopup) {
    instance.helperPopup = helperPopup;
  }
}
