/*
 * Supplies the IRepositoryMailRuUserInfo that AuthModule provides, through Dagger's Factory
 * interface or through the static proxy method. Both paths call the module's provider method and
 * reject a null result via Preconditions.checkNotNull.
 */
package org.alrirex.auth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.alrirex.auth.controller.data.repository.IRepositoryMailRuUserInfo;

public final class AuthModule_RepositoryMailRuUserInfoFactory implements Factory<IRepositoryMailRuUserInfo> {
  private final AuthModule module;

  public AuthModule_RepositoryMailRuUserInfoFactory(AuthModule module) {
    this.module = module;
  }

  @Override
  public IRepositoryMailRuUserInfo get() {
    // Nothing is cached here: each get() asks the module again, so any reuse depends on the
    // module.
    return Preconditions.checkNotNull(
        module.repositoryMailRuUserInfo(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AuthModule_RepositoryMailRuUserInfoFactory create(AuthModule module) {
    return new AuthModule_RepositoryMailRuUserInfoFactory(module);
  }

  public static IRepositoryMailRuUserInfo proxyRepositoryMailRuUserInfo(AuthModule instance) {
    return Preconditions.checkNotNull(
        instance.repositoryMailRuUserInfo(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
