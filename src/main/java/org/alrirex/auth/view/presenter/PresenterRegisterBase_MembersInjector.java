/*
 * Fills the two injected fields of PresenterRegisterBase, the navigator and the auth cache, from
 * one provider each. A caller gets an instance through create and calls injectMembers on a
 * presenter. The static inject methods each write one field and can also be called directly with a
 * value already in hand.
 */
package org.alrirex.auth.view.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.alrirex.auth.controller.data.memorycache.ICacheAuth;
import org.alrirex.auth.view.INavigator;

public final class PresenterRegisterBase_MembersInjector
    implements MembersInjector<PresenterRegisterBase> {
  private final Provider<INavigator> navigatorProvider;

  private final Provider<ICacheAuth> cacheAuthProvider;

  public PresenterRegisterBase_MembersInjector(
      Provider<INavigator> navigatorProvider, Provider<ICacheAuth> cacheAuthProvider) {
    this.navigatorProvider = navigatorProvider;
    this.cacheAuthProvider = cacheAuthProvider;
  }

  public static MembersInjector<PresenterRegisterBase> create(
      Provider<INavigator> navigatorProvider, Provider<ICacheAuth> cacheAuthProvider) {
    return new PresenterRegisterBase_MembersInjector(navigatorProvider, cacheAuthProvider);
  }

  @Override
  public void injectMembers(PresenterRegisterBase instance) {
    // Each provider is asked once per injectMembers call, navigator first and then the cache;
    // whether instances are shared depends on how each provider is bound.
    injectNavigator(instance, navigatorProvider.get());
    injectCacheAuth(instance, cacheAuthProvider.get());
  }

  /**
   * The target fields have no access modifier, so these setters work only from the same package.
   */
  public static void injectNavigator(PresenterRegisterBase instance, INavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectCacheAuth(PresenterRegisterBase instance, ICacheAuth cacheAuth) {
    instance.cacheAuth = cacheAuth;
  }
}
