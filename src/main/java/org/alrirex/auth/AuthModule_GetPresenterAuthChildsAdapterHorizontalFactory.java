/*
 * Dagger factory for IPresenterAuthChildsAdapterHorizontal that holds one AuthModule and calls its
 * getPresenterAuthChildsAdapterHorizontal on every get(). The factory keeps no instance, so
 * sharing depends on the module.
 */
package org.alrirex.auth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.alrirex.auth.view.presenter.IPresenterAuthChildsAdapterHorizontal;

public final class AuthModule_GetPresenterAuthChildsAdapterHorizontalFactory implements Factory<IPresenterAuthChildsAdapterHorizontal> {
  private final AuthModule module;

  public AuthModule_GetPresenterAuthChildsAdapterHorizontalFactory(AuthModule module) {
    this.module = module;
  }

  @Override
  public IPresenterAuthChildsAdapterHorizontal get() {
    return Preconditions.checkNotNull(
        module.getPresenterAuthChildsAdapterHorizontal(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AuthModule_GetPresenterAuthChildsAdapterHorizontalFactory create(AuthModule module) {
    return new AuthModule_GetPresenterAuthChildsAdapterHorizontalFactory(module);
  }

  /**
   * Calls the module directly for callers without a factory instance. Like get(), it throws
   * NullPointerException with the stated message when the module returns null.
   */
  public static IPresenterAuthChildsAdapterHorizontal proxyGetPresenterAuthChildsAdapterHorizontal(AuthModule instance) {
    return Preconditions.checkNotNull(
        instance.getPresenterAuthChildsAdapterHorizontal(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
