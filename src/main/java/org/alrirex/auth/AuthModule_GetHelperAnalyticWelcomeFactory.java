/*
 * Turns AuthModule.getHelperAnalyticWelcome into a Provider. Since that method returns new
 * HelperAnalyticsWelcome(), two calls to get() yield two distinct helpers unless the caller keeps
 * the first. A null result raises NullPointerException with the message shown.
 */
package org.alrirex.auth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.alrirex.auth.view.util.IHelperAnalyticsWelcome;

public final class AuthModule_GetHelperAnalyticWelcomeFactory
    implements Factory<IHelperAnalyticsWelcome> {
  private final AuthModule module;

  public AuthModule_GetHelperAnalyticWelcomeFactory(AuthModule module) {
    this.module = module;
  }

  @Override
  public IHelperAnalyticsWelcome get() {
    return Preconditions.checkNotNull(
        module.getHelperAnalyticWelcome(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AuthModule_GetHelperAnalyticWelcomeFactory create(AuthModule module) {
    return new AuthModule_GetHelperAnalyticWelcomeFactory(module);
  }

  /**
   * Static form of get() for code that has a module but no factory instance.
   */
  public static IHelperAnalyticsWelcome proxyGetHelperAnalyticWelcome(AuthModule instance) {
    return Preconditions.checkNotNull(
        instance.getHelperAnalyticWelcome(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
