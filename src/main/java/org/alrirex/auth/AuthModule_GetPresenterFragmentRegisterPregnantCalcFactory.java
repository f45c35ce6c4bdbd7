/*
 * Dagger factory for IPresenterFragmentRegisterPregnantCalc. create wraps an AuthModule and every
 * get() calls its getPresenterFragmentRegisterPregnantCalc, so whether one presenter is shared is
 * up to the module.
 */
package org.alrirex.auth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.alrirex.auth.view.presenter.IPresenterFragmentRegisterPregnantCalc;

public final class AuthModule_GetPresenterFragmentRegisterPregnantCalcFactory implements Factory<IPresenterFragmentRegisterPregnantCalc> {
  private final AuthModule module;

  public AuthModule_GetPresenterFragmentRegisterPregnantCalcFactory(AuthModule module) {
    this.module = module;
  }

  @Override
  public IPresenterFragmentRegisterPregnantCalc get() {
    return Preconditions.checkNotNull(
        module.getPresenterFragmentRegisterPregnantCalc(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AuthModule_GetPresenterFragmentRegisterPregnantCalcFactory create(AuthModule module) {
    return new AuthModule_GetPresenterFragmentRegisterPregnantCalcFactory(module);
  }

  /**
   * Reaches the same module method without a factory. The non-null check matches get(), throwing
   * NullPointerException with this message on null.
   */
  public static IPresenterFragmentRegisterPregnantCalc proxyGetPresenterFragmentRegisterPregnantCalc(AuthModule instance) {
    return Preconditions.checkNotNull(
        instance.getPresenterFragmentRegisterPregnantCalc(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
