/*
 * Dagger Factory that supplies the analytics listener reference by calling
 * AuthModule.getRefListenerAnalytics() on each get(). The value is a WeakReference, so holding it
 * does not by itself keep the listener alive.
 */
package org.alrirex.auth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.lang.ref.WeakReference;

public final class AuthModule_GetRefListenerAnalyticsFactory implements Factory<WeakReference<ILibAuthListenerAnalytics>> {
  private final AuthModule module;

  public AuthModule_GetRefListenerAnalyticsFactory(AuthModule module) {
    this.module = module;
  }

  @Override
  public WeakReference<ILibAuthListenerAnalytics> get() {
    // A null from the module throws NullPointerException with this message. The reference object
    // itself must not be null, but its referent may already be cleared.
    return Preconditions.checkNotNull(
        module.getRefListenerAnalytics(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AuthModule_GetRefListenerAnalyticsFactory create(AuthModule module) {
    return new AuthModule_GetRefListenerAnalyticsFactory(module);
  }

  /**
   * Does the same call and check as get(), but on a module passed in rather than the stored one.
   */
  public static WeakReference<ILibAuthListenerAnalytics> proxyGetRefListenerAnalytics(AuthModule instance) {
    return Preconditions.checkNotNull(
        instance.getRefListenerAnalytics(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
