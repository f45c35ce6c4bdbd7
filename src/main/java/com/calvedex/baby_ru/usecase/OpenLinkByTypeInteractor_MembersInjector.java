/*
 * Fills the navigator field of an OpenLinkByTypeInteractor in the Dagger member-injection style.
 * injectMembers fetches a navigator from the provider on each call and hands it to the static
 * injectNavigator. That method writes the package-visible field directly. create only wraps the
 * constructor.
 */
package com.calvedex.baby_ru.usecase;

import com.calvedex.baby_ru.view.INavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OpenLinkByTypeInteractor_MembersInjector implements MembersInjector<OpenLinkByTypeInteractor> {
  private final Provider<INavigator> navigatorProvider;

  public OpenLinkByTypeInteractor_MembersInjector(Provider<INavigator> navigatorProvider) {  
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<OpenLinkByTypeInteractor> create(Provider<INavigator> navigatorProvider) {  
      return new OpenLinkByTypeInteractor_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(OpenLinkByTypeInteractor instance) {  
    // get() runs once per injection, so the provider's scoping decides whether separate
    // interactors share one navigator.
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectNavigator(OpenLinkByTypeInteractor instance, INavigator navigator) {  
    instance.navigator = navigator;
  }
}
