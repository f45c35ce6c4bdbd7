/*
 * Dagger factory for IPresenterRegisterPassword that forwards each get() to
 * getPresenterRegisterPassword on the AuthModule passed to create or the constructor.
 */
package org.alrirex.auth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.alrirex.auth.view.presenter.IPresenterRegisterPassword;

public final class AuthModule_GetPresenterRegisterPasswordFactory implements Factory<IPresenterRegisterPassword> {
  private final AuthModule module;

  public AuthModule_GetPresenterRegisterPasswordFactory(AuthModule module) {
    this.module = module;
  }

  @Override
  public IPresenterRegisterPassword get() {
    // Null from the module is turned into NullPointerException with this message rather than
    // handed to the consumer.
    return Preconditions.checkNotNull(
        module.getPresenterRegisterPassword(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AuthModule_GetPresenterRegisterPasswordFactory create(AuthModule module) {
    return new AuthModule_GetPresenterRegisterPasswordFactory(module);
  }

  public static IPresenterRegisterPassword proxyGetPresenterRegisterPassword(AuthModule instance) {
    return Preconditions.checkNotNull(
        instance.getPresenterRegisterPassword(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
