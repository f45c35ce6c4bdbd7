/*
 * Dagger factory that supplies IHelperPregnancy by calling AuthModule.getHelperPregnancy on the
 * module it was built with. Nothing is cached, so each get() asks the module again.
 */
package org.alrirex.auth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.alrirex.auth.view.util.IHelperPregnancy;

public final class AuthModule_GetHelperPregnancyFactory implements Factory<IHelperPregnancy> {
  private final AuthModule module;

  public AuthModule_GetHelperPregnancyFactory(AuthModule module) {
    this.module = module;
  }

  @Override
  public IHelperPregnancy get() {
    // A null from the module fails here with NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.getHelperPregnancy(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AuthModule_GetHelperPregnancyFactory create(AuthModule module) {
    return new AuthModule_GetHelperPregnancyFactory(module);
  }

  public static IHelperPregnancy proxyGetHelperPregnancy(AuthModule instance) {
    return Preconditions.checkNotNull(
        instance.getHelperPregnancy(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
