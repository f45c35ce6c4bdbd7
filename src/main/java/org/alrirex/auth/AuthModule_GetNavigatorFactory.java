/*
 * Dagger factory for INavigator that forwards each get() to AuthModule.getNavigator on its stored
 * module, with no caching of its own.
 */
package org.alrirex.auth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.alrirex.auth.view.INavigator;

public final class AuthModule_GetNavigatorFactory implements Factory<INavigator> {
  private final AuthModule module;

  public AuthModule_GetNavigatorFactory(AuthModule module) {
    this.module = module;
  }

  @Override
  public INavigator get() {
    return Preconditions.checkNotNull(
        module.getNavigator(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AuthModule_GetNavigatorFactory create(AuthModule module) {
    return new AuthModule_GetNavigatorFactory(module);
  }

  /**
   * Static path to the same value without a factory instance, applying the same non-null check as
   * get().
   */
  public static INavigator proxyGetNavigator(AuthModule instance) {
    return Preconditions.checkNotNull(
        instance.getNavigator(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
