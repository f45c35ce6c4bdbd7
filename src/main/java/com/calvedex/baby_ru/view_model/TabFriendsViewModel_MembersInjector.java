/*
 * Implements Dagger's MembersInjector for TabFriendsViewModel: injectMembers takes an INavigator
 * from the stored Provider and assigns it to the instance's navigator field.
 */
package com.calvedex.baby_ru.view_model;

import com.calvedex.baby_ru.view.INavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TabFriendsViewModel_MembersInjector implements MembersInjector<TabFriendsViewModel> {
  private final Provider<INavigator> navigatorProvider;

  public TabFriendsViewModel_MembersInjector(Provider<INavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<TabFriendsViewModel> create(Provider<INavigator> navigatorProvider) {  
      return new TabFriendsViewModel_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(TabFriendsViewModel instance) {  
    injectNavigator(instance, navigatorProvider.get());
  }

  /**
   * Static, so a caller can assign a navigator it already holds without going through a Provider.
   */
  public static void injectNavigator(TabFriendsViewModel instance, INavigator navigator) {  
    instance.navigator = navigator;
  }
}
