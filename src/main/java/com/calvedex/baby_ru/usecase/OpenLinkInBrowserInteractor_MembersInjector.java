/*
 * Dagger member injection for OpenLinkInBrowserInteractor. injectMembers asks the provider for a
 * navigator on each call and passes it to the static injectNavigator, which assigns the field
 * directly. create is only a factory around the constructor.
 */
package com.calvedex.baby_ru.usecase;

import com.calvedex.baby_ru.view.INavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OpenLinkInBrowserInteractor_MembersInjector implements MembersInjector<OpenLinkInBrowserInteractor> {
  private final Provider<INavigator> navigatorProvider;

  public OpenLinkInBrowserInteractor_MembersInjector(Provider<INavigator> navigatorProvider) {  
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<OpenLinkInBrowserInteractor> create(Provider<INavigator> navigatorProvider) {  
      return new OpenLinkInBrowserInteractor_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(OpenLinkInBrowserInteractor instance) {  
    // Because get() runs on every call, whether two interactors share one navigator depends on how
    // the provider is scoped.
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectNavigator(OpenLinkInBrowserInteractor instance, INavigator navigator) {  
    instance.navigator = navigator;
  }
}
