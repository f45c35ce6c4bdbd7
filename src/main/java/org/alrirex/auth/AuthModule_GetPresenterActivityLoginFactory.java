/*
 * Dagger factory for IPresenterActivityLogin. create wraps an AuthModule, and each get() calls
 * getPresenterActivityLogin on it, so whether callers share one presenter depends on the module
 * method.
 */
package org.alrirex.auth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.alrirex.auth.view.presenter.IPresenterActivityLogin;

public final class AuthModule_GetPresenterActivityLoginFactory implements Factory<IPresenterActivityLogin> {
  private final AuthModule module;

  public AuthModule_GetPresenterActivityLoginFactory(AuthModule module) {
    this.module = module;
  }

  @Override
  public IPresenterActivityLogin get() {
    // checkNotNull turns a null presenter into an immediate NullPointerException with this message
    // instead of passing null on.
    return Preconditions.checkNotNull(
        module.getPresenterActivityLogin(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AuthModule_GetPresenterActivityLoginFactory create(AuthModule module) {
    return new AuthModule_GetPresenterActivityLoginFactory(module);
  }

  public static IPresenterActivityLogin proxyGetPresenterActivityLogin(AuthModule instance) {
    return Preconditions.checkNotNull(
        instance.getPresenterActivityLogin(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
