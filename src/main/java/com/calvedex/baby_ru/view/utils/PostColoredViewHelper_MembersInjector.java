/*
 * Sets the injected INavigator of a PostColoredViewHelper from a Provider, asking the provider for
 * a value on each injectMembers call. The static injectNavigator assigns the package-private field
 * directly and can be used on its own.
 */
package com.calvedex.baby_ru.view.utils;

import com.calvedex.baby_ru.view.INavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostColoredViewHelper_MembersInjector implements MembersInjector<PostColoredViewHelper> {
  private final Provider<INavigator> navigatorProvider;

  public PostColoredViewHelper_MembersInjector(Provider<INavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<PostColoredViewHelper> create(Provider<INavigator> navigatorProvider) {
      return new PostColoredViewHelper_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(PostColoredViewHelper instance) {
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectNavigator(PostColoredViewHelper instance, INavigator navigator) {
    instance.navigator = navigator;
  }
}
