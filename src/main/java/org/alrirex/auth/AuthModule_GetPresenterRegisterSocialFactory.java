/*
 * Dagger factory for IPresenterRegisterSocial. get() calls getPresenterRegisterSocial on the
 * stored AuthModule each time, and create is the static way to build the factory.
 */
package org.alrirex.auth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.alrirex.auth.view.presenter.IPresenterRegisterSocial;

public final class AuthModule_GetPresenterRegisterSocialFactory implements Factory<IPresenterRegisterSocial> {
  private final AuthModule module;

  public AuthModule_GetPresenterRegisterSocialFactory(AuthModule module) {
    this.module = module;
  }

  @Override
  public IPresenterRegisterSocial get() {
    // The module method is not @Nullable, so a null return fails fast here with
    // NullPointerException and this message.
    return Preconditions.checkNotNull(
        module.getPresenterRegisterSocial(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AuthModule_GetPresenterRegisterSocialFactory create(AuthModule module) {
    return new AuthModule_GetPresenterRegisterSocialFactory(module);
  }

  public static IPresenterRegisterSocial proxyGetPresenterRegisterSocial(AuthModule instance) {
    return Preconditions.checkNotNull(
        instance.getPresenterRegisterSocial(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
