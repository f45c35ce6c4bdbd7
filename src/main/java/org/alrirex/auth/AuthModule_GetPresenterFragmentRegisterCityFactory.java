/*
 * Dagger factory for IPresenterFragmentRegisterCity that delegates each get() to
 * getPresenterFragmentRegisterCity on its AuthModule. The factory itself caches nothing.
 */
package org.alrirex.auth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.alrirex.auth.view.presenter.IPresenterFragmentRegisterCity;

public final class AuthModule_GetPresenterFragmentRegisterCityFactory implements Factory<IPresenterFragmentRegisterCity> {
  private final AuthModule module;

  public AuthModule_GetPresenterFragmentRegisterCityFactory(AuthModule module) {
    this.module = module;
  }

  @Override
  public IPresenterFragmentRegisterCity get() {
    // A null from the module stops here with NullPointerException and this message, so no consumer
    // receives a null presenter from this factory.
    return Preconditions.checkNotNull(
        module.getPresenterFragmentRegisterCity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AuthModule_GetPresenterFragmentRegisterCityFactory create(AuthModule module) {
    return new AuthModule_GetPresenterFragmentRegisterCityFactory(module);
  }

  public static IPresenterFragmentRegisterCity proxyGetPresenterFragmentRegisterCity(AuthModule instance) {
    return Preconditions.checkNotNull(
        instance.getPresenterFragmentRegisterCity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
