/*
 * Dagger factory for IPresenterFragmentRegisterChilds. It stores the AuthModule given to create or
 * the constructor and asks its getPresenterFragmentRegisterChilds for a value on every get().
 */
package org.alrirex.auth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.alrirex.auth.view.presenter.IPresenterFragmentRegisterChilds;

public final class AuthModule_GetPresenterFragmentRegisterChildsFactory implements Factory<IPresenterFragmentRegisterChilds> {
  private final AuthModule module;

  public AuthModule_GetPresenterFragmentRegisterChildsFactory(AuthModule module) {
    this.module = module;
  }

  @Override
  public IPresenterFragmentRegisterChilds get() {
    return Preconditions.checkNotNull(
        module.getPresenterFragmentRegisterChilds(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AuthModule_GetPresenterFragmentRegisterChildsFactory create(AuthModule module) {
    return new AuthModule_GetPresenterFragmentRegisterChildsFactory(module);
  }

  /**
   * Static variant of get() for a caller that holds the module itself; a null result is rejected
   * with the same message.
   */
  public static IPresenterFragmentRegisterChilds proxyGetPresenterFragmentRegisterChilds(AuthModule instance) {
    return Preconditions.checkNotNull(
        instance.getPresenterFragmentRegisterChilds(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
