/*
 * Fills LibAuth's injected navigator and cacheAuth fields. injectMembers takes one value from each
 * stored provider per call, navigator first. The static inject methods each write a single field
 * directly, so a value can also be assigned without a provider.
 */
package org.alrirex.auth;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.alrirex.auth.controller.data.memorycache.ICacheAuth;
import org.alrirex.auth.view.INavigator;

public final class LibAuth_MembersInjector implements MembersInjector<LibAuth> {
  private final Provider<INavigator> navigatorProvider;

  private final Provider<ICacheAuth> cacheAuthProvider;

  public LibAuth_MembersInjector(
      Provider<INavigator> navigatorProvider, Provider<ICacheAuth> cacheAuthProvider) {
    this.navigatorProvider = navigatorProvider;
    this.cacheAuthProvider = cacheAuthProvider;
  }

  public static MembersInjector<LibAuth> create(
      Provider<INavigator> navigatorProvider, Provider<ICacheAuth> cacheAuthProvider) {
    return new LibAuth_MembersInjector(navigatorProvider, cacheAuthProvider);
  }

  @Override
  public void injectMembers(LibAuth instance) {
    injectNavigator(instance, navigatorProvider.get());
    injectCacheAuth(instance, cacheAuthProvider.get());
  }

  public static void injectNavigator(LibAuth instance, INavigator navigator) {
    // Direct assignment works because LibAuth's injected fields are package-private and this class
    // is in the same package.
    instance.navigator = navigator;
  }

  public static void injectCacheAuth(LibAuth instance, ICacheAuth cacheAuth) {
    instance.cacheAuth = cacheAuth;
  }
}
