/*
 * Sets the navigator field of AdapterSlides. It holds a Provider of INavigator and writes one
 * fetched instance into the package-private field on each injectMembers call. The static
 * injectNavigator sets the field directly from a given instance.
 */
package com.calvedex.baby_ru.adapters;

import com.calvedex.baby_ru.view.INavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdapterSlides_MembersInjector implements MembersInjector<AdapterSlides> {
  private final Provider<INavigator> navigatorProvider;

  public AdapterSlides_MembersInjector(Provider<INavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<AdapterSlides> create(Provider<INavigator> navigatorProvider) {
    return new AdapterSlides_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(AdapterSlides instance) {
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectNavigator(AdapterSlides instance, INavigator navigator) {
    instance.navigator = navigator;
  }
}
