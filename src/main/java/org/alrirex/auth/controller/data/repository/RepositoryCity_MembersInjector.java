/*
 * Dagger MembersInjector for RepositoryCity. It keeps Providers for the API service and the auth
 * cache. On injectMembers it takes one value from each and writes it into the matching @Inject
 * field. The static inject methods assign package-private fields directly, which ties this class
 * to RepositoryCity's package.
 */
package org.alrirex.auth.controller.data.repository;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.alrirex.auth.controller.data.memorycache.ICacheAuth;
import org.alrirex.auth.controller.data.network.IApiAuth;

public final class RepositoryCity_MembersInjector implements MembersInjector<RepositoryCity> {
  private final Provider<IApiAuth> apiAuthProvider;

  private final Provider<ICacheAuth> cacheAuthProvider;

  public RepositoryCity_MembersInjector(
      Provider<IApiAuth> apiAuthProvider, Provider<ICacheAuth> cacheAuthProvider) {
    this.apiAuthProvider = apiAuthProvider;
    this.cacheAuthProvider = cacheAuthProvider;
  }

  /**
   * Static factory taking the Providers in the same order as the constructor.
   */
  public static MembersInjector<RepositoryCity> create(
      Provider<IApiAuth> apiAuthProvider, Provider<ICacheAuth> cacheAuthProvider) {
    return new RepositoryCity_MembersInjector(apiAuthProvider, cacheAuthProvider);
  }

  @Override
  public void injectMembers(RepositoryCity instance) {
    injectApiAuth(instance, apiAuthProvider.get());
    injectCacheAuth(instance, cacheAuthProvider.get());
  }

  public static void injectApiAuth(RepositoryCity instance, IApiAuth apiAuth) {
    instance.apiAuth = apiAuth;
  }

  public static void injectCacheAuth(RepositoryCity instance, ICacheAuth cacheAuth) {
    instance.cacheAuth = cacheAuth;
  }
}
