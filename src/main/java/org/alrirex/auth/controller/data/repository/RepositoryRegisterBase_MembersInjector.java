/*
 * Dagger MembersInjector for RepositoryRegisterBase's single cacheAuth field. The subclass
 * injectors also use its static setter to fill the inherited field.
 */
package org.alrirex.auth.controller.data.repository;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.alrirex.auth.controller.data.memorycache.ICacheAuth;

public final class RepositoryRegisterBase_MembersInjector implements MembersInjector<RepositoryRegisterBase> {
  private final Provider<ICacheAuth> cacheAuthProvider;

  public RepositoryRegisterBase_MembersInjector(Provider<ICacheAuth> cacheAuthProvider) {
    this.cacheAuthProvider = cacheAuthProvider;
  }

  public static MembersInjector<RepositoryRegisterBase> create(Provider<ICacheAuth> cacheAuthProvider) {
    return new RepositoryRegisterBase_MembersInjector(cacheAuthProvider);
  }

  @Override
  public void injectMembers(RepositoryRegisterBase instance) {
    // The provider is called once per injection, and the value goes into the base class field that
    // getBody() reads.
    injectCacheAuth(instance, cacheAuthProvider.get());
  }

  public static void injectCacheAuth(RepositoryRegisterBase instance, ICacheAuth cacheAuth) {
    instance.cacheAuth = cacheAuth;
  }
}
