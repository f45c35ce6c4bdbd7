/*
 * Dagger factory for IPresenterFragmentLoginCarousel2, built by create around one AuthModule.
 * get() calls getPresenterFragmentLoginCarousel2 each time and keeps nothing between calls.
 */
package org.alrirex.auth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.alrirex.auth.view.presenter.IPresenterFragmentLoginCarousel2;

public final class AuthModule_GetPresenterFragmentLoginCarousel2Factory implements Factory<IPresenterFragmentLoginCarousel2> {
  private final AuthModule module;

  public AuthModule_GetPresenterFragmentLoginCarousel2Factory(AuthModule module) {
    this.module = module;
  }

  @Override
  public IPresenterFragmentLoginCarousel2 get() {
    // Preconditions.checkNotNull returns the value unchanged or throws NullPointerException with
    // this message, because the module method is not marked @Nullable.
    return Preconditions.checkNotNull(
        module.getPresenterFragmentLoginCarousel2(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AuthModule_GetPresenterFragmentLoginCarousel2Factory create(AuthModule module) {
    return new AuthModule_GetPresenterFragmentLoginCarousel2Factory(module);
  }

  public static IPresenterFragmentLoginCarousel2 proxyGetPresenterFragmentLoginCarousel2(AuthModule instance) {
    return Preconditions.checkNotNull(
        instance.getPresenterFragmentLoginCarousel2(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
