/*
 * Dagger members injector for HelperAnalyticsWelcome. It holds one provider per injected field,
 * and injectMembers asks each provider for a value and writes it into the instance's
 * package-visible field.
 */
package org.alrirex.auth.view.util;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.alrirex.auth.controller.data.memorycache.ICacheAuth;
import org.alrirex.auth.view.INavigator;

public final class HelperAnalyticsWelcome_MembersInjector implements MembersInjector<HelperAnalyticsWelcome> {
  private final Provider<INavigator> navigatorProvider;
  private final Provider<ICacheAuth> cacheAuthProvider;

  public HelperAnalyticsWelcome_MembersInjector(
      Provider<INavigator> navigatorProvider, Provider<ICacheAuth> cacheAuthProvider) {
    this.navigatorProvider = navigatorProvider;
    this.cacheAuthProvider = cacheAuthProvider;
  }

  public static MembersInjector<HelperAnalyticsWelcome> create(
      Provider<INavigator> navigatorProvider, Provider<ICacheAuth> cacheAuthProvider) {
    return new HelperAnalyticsWelcome_MembersInjector(navigatorProvider, cacheAuthProvider);
  }

  /**
   * Each call asks the providers again, so what the fields receive depends on the providers' own
   * scoping.
   */
  @Override
  public void injectMembers(HelperAnalyticsWelcome instance) {
    injectNavigator(instance, navigatorProvider.get());
    injectCacheAuth(instance, cacheAuthProvider.get());
  }

  /**
   * These static setters let other injection code fill one field without building an injector.
   */
  public static void injectNavigator(HelperAnalyticsWelcome instance, INavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectCacheAuth(HelperAnalyticsWelcome instance, ICacheAuth cacheAuth) {
    instance.cacheAuth = cacheAuth;
  }
}
