/*
 * Dagger factory for IPresenterRegisterChildAdd. Each get() asks the stored AuthModule's
 * getPresenterRegisterChildAdd, so a new or shared presenter is the module's choice.
 */
package org.alrirex.auth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.alrirex.auth.view.presenter.IPresenterRegisterChildAdd;

public final class AuthModule_GetPresenterRegisterChildAddFactory implements Factory<IPresenterRegisterChildAdd> {
  private final AuthModule module;

  public AuthModule_GetPresenterRegisterChildAddFactory(AuthModule module) {
    this.module = module;
  }

  @Override
  public IPresenterRegisterChildAdd get() {
    return Preconditions.checkNotNull(
        module.getPresenterRegisterChildAdd(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AuthModule_GetPresenterRegisterChildAddFactory create(AuthModule module) {
    return new AuthModule_GetPresenterRegisterChildAddFactory(module);
  }

  /**
   * Static form of get() that takes the module as a parameter, with the same null check and
   * message.
   */
  public static IPresenterRegisterChildAdd proxyGetPresenterRegisterChildAdd(AuthModule instance) {
    return Preconditions.checkNotNull(
        instance.getPresenterRegisterChildAdd(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
