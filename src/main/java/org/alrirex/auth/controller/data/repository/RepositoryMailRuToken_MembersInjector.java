/*
 * Dagger MembersInjector that fills RepositoryMailRuToken's two @Inject fields, the API and the
 * user-info repository. injectMembers takes one value from each provider and passes it to the
 * matching static setter. The setters assign the fields directly, which works only because those
 * fields are package-visible in this same package.
 */
package org.alrirex.auth.controller.data.repository;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.alrirex.auth.controller.data.network.IApiAuth;

public final class RepositoryMailRuToken_MembersInjector implements MembersInjector<RepositoryMailRuToken> {
  private final Provider<IApiAuth> apiAuthProvider;

  private final Provider<IRepositoryMailRuUserInfo> repositoryMailRuUserInfoProvider;

  public RepositoryMailRuToken_MembersInjector(Provider<IApiAuth> apiAuthProvider, Provider<IRepositoryMailRuUserInfo> repositoryMailRuUserInfoProvider) {
    this.apiAuthProvider = apiAuthProvider;
    this.repositoryMailRuUserInfoProvider = repositoryMailRuUserInfoProvider;
  }

  public static MembersInjector<RepositoryMailRuToken> create(Provider<IApiAuth> apiAuthProvider, Provider<IRepositoryMailRuUserInfo> repositoryMailRuUserInfoProvider) {
    return new RepositoryMailRuToken_MembersInjector(apiAuthProvider, repositoryMailRuUserInfoProvider);
  }

  @Override
  public void injectMembers(RepositoryMailRuToken instance) {
    injectApiAuth(instance, apiAuthProvider.get());
    injectRepositoryMailRuUserInfo(instance, repositoryMailRuUserInfoProvider.get());
  }

  /**
   * Sets a single field without touching the other, so it can be used on its own, for example to
   * place a stub API.
   */
  public static void injectApiAuth(RepositoryMailRuToken instance, IApiAuth apiAuth) {
    instance.apiAuth = apiAuth;
  }

  /**
   * Plain field assignment; nothing checks for null here, so a null provider value ends up in the
   * field.
   */
  public static void injectRepositoryMailRuUserInfo(RepositoryMailRuToken instance, IRepositoryMailRuUserInfo repositoryMailRuUserInfo) {
    instance.repositoryMailRuUserInfo = repositoryMailRuUserInfo;
  }
}
