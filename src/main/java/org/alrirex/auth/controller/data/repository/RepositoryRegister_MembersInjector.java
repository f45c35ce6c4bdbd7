/*
 * Dagger MembersInjector for RepositoryRegister. It fills the inherited cacheAuth, then the
 * class's own API, cacheAuth and navigator fields. The static setters assign the package-visible
 * fields directly.
 */
package org.alrirex.auth.controller.data.repository;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.alrirex.auth.controller.data.memorycache.ICacheAuth;
import org.alrirex.auth.controller.data.network.IApiAuth;
import org.alrirex.auth.view.INavigator;

public final class RepositoryRegister_MembersInjector implements MembersInjector<RepositoryRegister> {
  private final Provider<ICacheAuth> cacheAuthProvider;

  private final Provider<IApiAuth> apiAuthProvider;

  private final Provider<INavigator> navigatorProvider;

  public RepositoryRegister_MembersInjector(Provider<ICacheAuth> cacheAuthProvider, Provider<IApiAuth> apiAuthProvider, Provider<INavigator> navigatorProvider) {
    this.cacheAuthProvider = cacheAuthProvider;
    this.apiAuthProvider = apiAuthProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<RepositoryRegister> create(Provider<ICacheAuth> cacheAuthProvider, Provider<IApiAuth> apiAuthProvider, Provider<INavigator> navigatorProvider) {
    return new RepositoryRegister_MembersInjector(cacheAuthProvider, apiAuthProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(RepositoryRegister instance) {
    // RepositoryRegister has two cacheAuth fields: the inherited one that getBody() reads, set
    // here, and its own, set by injectCacheAuth below. Each calls the provider separately, so the
    // two fields can hold different instances unless the provider is scoped.
    RepositoryRegisterBase_MembersInjector.injectCacheAuth(instance, cacheAuthProvider.get());
    injectApiAuth(instance, apiAuthProvider.get());
    injectCacheAuth(instance, cacheAuthProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  /**
   * Writes only this class's field; the base class field is set through
   * RepositoryRegisterBase_MembersInjector.
   */
  public static void injectApiAuth(RepositoryRegister instance, IApiAuth apiAuth) {
    instance.apiAuth = apiAuth;
  }

  public static void injectCacheAuth(RepositoryRegister instance, ICacheAuth cacheAuth) {
    instance.cacheAuth = cacheAuth;
  }

  public static void injectNavigator(RepositoryRegister instance, INavigator navigator) {
    instance.navigator = navigator;
  }
}
