/*
 * Sets a ViewModelPostList's navigator field from an INavigator provider; the static
 * injectNavigator does the assignment, so code that already holds an instance can inject without
 * building this injector.
 */
package com.calvedex.baby_ru.view_model;

import com.calvedex.baby_ru.view.INavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ViewModelPostList_MembersInjector implements MembersInjector<ViewModelPostList> {
  private final Provider<INavigator> navigatorProvider;

  public ViewModelPostList_MembersInjector(Provider<INavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<ViewModelPostList> create(Provider<INavigator> navigatorProvider) {
    return new ViewModelPostList_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(ViewModelPostList instance) {
    // Asks the provider on every injection, so each instance gets whatever that provider returns
    // for that call.
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectNavigator(ViewModelPostList instance, INavigator navigator) {
    instance.navigator = navigator;
  }
}
