/*
 * Injects the two ActivityBase fields into an AbstractActivityNoMenu by passing each provider's
 * value to the static helpers of ActivityBase_MembersInjector. Dagger builds it through create and
 * then calls injectMembers on each activity instance.
 */
package com.calvedex.baby_ru;

import com.calvedex.baby_ru.view.ActivityBase_MembersInjector;
import com.calvedex.baby_ru.view.INavigator;
import com.calvedex.baby_ru.view.utils.IHelperPopup;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbstractActivityNoMenu_MembersInjector
    implements MembersInjector<AbstractActivityNoMenu> {
  private final Provider<INavigator> navigatorProvider;

  private final Provider<IHelperPopup> helperPopupProvider;

  public AbstractActivityNoMenu_MembersInjector(
      Provider<INavigator> navigatorProvider, Provider<IHelperPopup> helperPopupProvider) {
    this.navigatorProvider = navigatorProvider;
    this.helperPopupProvider = helperPopupProvider;
  }

  public static MembersInjector<AbstractActivityNoMenu> create(
      Provider<INavigator> navigatorProvider, Provider<IHelperPopup> helperPopupProvider) {
    return new AbstractActivityNoMenu_MembersInjector(navigatorProvider, helperPopupProvider);
  }

  @Override
  public void injectMembers(AbstractActivityNoMenu instance) {
    // Both providers are asked again on every call, so whether an activity gets a shared or a
    // fresh navigator and popup helper depends on how the component scopes those bindings.
    ActivityBase_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    ActivityBase_MembersInjector.injectHelperPopup(instance, helperPopupProvider.get());
  }
}
