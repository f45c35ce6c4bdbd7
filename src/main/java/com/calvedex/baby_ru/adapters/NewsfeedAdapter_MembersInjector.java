/*
 * Dagger members injector for NewsfeedAdapter. It keeps a Provider of INavigator, and on each
 * injectMembers call it gets one instance and writes it into the adapter's navigator field.
 * Calling create is the same as calling the constructor.
 */
package com.calvedex.baby_ru.adapters;

import com.calvedex.baby_ru.view.INavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsfeedAdapter_MembersInjector implements MembersInjector<NewsfeedAdapter> {
  private final Provider<INavigator> navigatorProvider;

  public NewsfeedAdapter_MembersInjector(Provider<INavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<NewsfeedAdapter> create(Provider<INavigator> navigatorProvider) {
    return new NewsfeedAdapter_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(NewsfeedAdapter instance) {
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectNavigator(NewsfeedAdapter instance, INavigator navigator) {
    instance.navigator = navigator;
  }
}
