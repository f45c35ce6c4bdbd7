/*
 * Dagger factory for IPresenterRegisterScreenPromo. It wraps one AuthModule and calls
 * getPresenterRegisterScreenPromo on every get(), keeping no instance of its own.
 */
package org.alrirex.auth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.alrirex.auth.view.presenter.IPresenterRegisterScreenPromo;

public final class AuthModule_GetPresenterRegisterScreenPromoFactory implements Factory<IPresenterRegisterScreenPromo> {
  private final AuthModule module;

  public AuthModule_GetPresenterRegisterScreenPromoFactory(AuthModule module) {
    this.module = module;
  }

  @Override
  public IPresenterRegisterScreenPromo get() {
    return Preconditions.checkNotNull(
        module.getPresenterRegisterScreenPromo(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AuthModule_GetPresenterRegisterScreenPromoFactory create(AuthModule module) {
    return new AuthModule_GetPresenterRegisterScreenPromoFactory(module);
  }

  /**
   * Lets code with only the module reach the same value without building a factory; a null still
   * throws NullPointerException with this message.
   */
  public static IPresenterRegisterScreenPromo proxyGetPresenterRegisterScreenPromo(AuthModule instance) {
    return Preconditions.checkNotNull(
        instance.getPresenterRegisterScreenPromo(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
