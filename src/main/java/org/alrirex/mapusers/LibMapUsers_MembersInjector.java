/*
 * Writes the navigator and token cache into the package-visible fields of LibMapUsers.
 * injectMembers pulls one value from each provider in turn. The static inject methods let
 * DaggerAppComponent set each field directly with instances it has already resolved, without
 * building this injector.
 */
package org.alrirex.mapusers;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.alrirex.mapusers.controller.data.memorycache.ICacheToken;
import org.alrirex.mapusers.view.INavigator;

public final class LibMapUsers_MembersInjector implements MembersInjector<LibMapUsers> {
  private final Provider<INavigator> navigatorProvider;

  private final Provider<ICacheToken> cacheTokenProvider;

  public LibMapUsers_MembersInjector(Provider<INavigator> navigatorProvider,
      Provider<ICacheToken> cacheTokenProvider) {
    this.navigatorProvider = navigatorProvider;
    this.cacheTokenProvider = cacheTokenProvider;
  }

  public static MembersInjector<LibMapUsers> create(Provider<INavigator> navigatorProvider,
      Provider<ICacheToken> cacheTokenProvider) {
    return new LibMapUsers_MembersInjector(navigatorProvider, cacheTokenProvider);
  }

  @Override
  public void injectMembers(LibMapUsers instance) {
    // Whether each get() builds a new object or returns a cached one depends on the providers
    // passed to create.
    injectNavigator(instance, navigatorProvider.get());
    injectCacheToken(instance, cacheTokenProvider.get());
  }

  public static void injectNavigator(LibMapUsers instance, INavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectCacheToken(LibMapUsers instance, ICacheToken cacheToken) {
    instance.cacheToken = cacheToken;
  }
}
