/*
 * Dagger factory for IPresenterFragmentRegisterPregnant that keeps one AuthModule and calls
 * getPresenterFragmentRegisterPregnant on it for each get(), storing no result.
 */
package org.alrirex.auth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.alrirex.auth.view.presenter.IPresenterFragmentRegisterPregnant;

public final class AuthModule_GetPresenterFragmentRegisterPregnantFactory implements Factory<IPresenterFragmentRegisterPregnant> {
  private final AuthModule module;

  public AuthModule_GetPresenterFragmentRegisterPregnantFactory(AuthModule module) {
    this.module = module;
  }

  @Override
  public IPresenterFragmentRegisterPregnant get() {
    // checkNotNull passes a non-null presenter straight through and throws NullPointerException
    // with this message for null, as the module method isn't @Nullable.
    return Preconditions.checkNotNull(
        module.getPresenterFragmentRegisterPregnant(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AuthModule_GetPresenterFragmentRegisterPregnantFactory create(AuthModule module) {
    return new AuthModule_GetPresenterFragmentRegisterPregnantFactory(module);
  }

  public static IPresenterFragmentRegisterPregnant proxyGetPresenterFragmentRegisterPregnant(AuthModule instance) {
    return Preconditions.checkNotNull(
        instance.getPresenterFragmentRegisterPregnant(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
