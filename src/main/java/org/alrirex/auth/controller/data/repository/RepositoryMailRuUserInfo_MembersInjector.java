/*
 * Dagger MembersInjector for RepositoryMailRuUserInfo's single @Inject field. It takes the API
 * from its provider on every injectMembers call and writes it straight into the package-visible
 * field.
 */
package org.alrirex.auth.controller.data.repository;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.alrirex.auth.controller.data.network.IApiAuth;

public final class RepositoryMailRuUserInfo_MembersInjector implements MembersInjector<RepositoryMailRuUserInfo> {
  private final Provider<IApiAuth> apiAuthProvider;

  public RepositoryMailRuUserInfo_MembersInjector(Provider<IApiAuth> apiAuthProvider) {
    this.apiAuthProvider = apiAuthProvider;
  }

  public static MembersInjector<RepositoryMailRuUserInfo> create(Provider<IApiAuth> apiAuthProvider) {
    return new RepositoryMailRuUserInfo_MembersInjector(apiAuthProvider);
  }

  @Override
  public void injectMembers(RepositoryMailRuUserInfo instance) {
    // One provider call per injection, so each injected instance gets whatever the provider
    // returns at that moment.
    injectApiAuth(instance, apiAuthProvider.get());
  }

  public static void injectApiAuth(RepositoryMailRuUserInfo instance, IApiAuth apiAuth) {
    instance.apiAuth = apiAuth;
  }
}
