/*
 * Exposes AuthModule.getHelperChildAge as a Factory. Each get() builds a new HelperChildAge
 * through the module and rejects a null result with NullPointerException, so single-instance
 * behaviour depends on whoever wraps this factory.
 */
package org.alrirex.auth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.alrirex.appshareddata.view.util.IHelperChildAge;

public final class AuthModule_GetHelperChildAgeFactory implements Factory<IHelperChildAge> {
  private final AuthModule module;

  public AuthModule_GetHelperChildAgeFactory(AuthModule module) {
    this.module = module;
  }

  @Override
  public IHelperChildAge get() {
    return Preconditions.checkNotNull(
        module.getHelperChildAge(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AuthModule_GetHelperChildAgeFactory create(AuthModule module) {
    return new AuthModule_GetHelperChildAgeFactory(module);
  }

  /**
   * Calls the module directly under the same non-null rule.
   */
  public static IHelperChildAge proxyGetHelperChildAge(AuthModule instance) {
    return Preconditions.checkNotNull(
        instance.getHelperChildAge(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
