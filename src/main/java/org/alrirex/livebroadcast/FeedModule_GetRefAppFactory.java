/*
 * Supplies a WeakReference to the Application by calling FeedModule.getRefApp() and rejecting a
 * null reference. The helper filter-items factory in this package consumes a value of this type
 * through its provider.
 */
package org.alrirex.livebroadcast;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.lang.ref.WeakReference;

public final class FeedModule_GetRefAppFactory
    implements Factory<WeakReference<Application>> {
  private final FeedModule module;

  public FeedModule_GetRefAppFactory(FeedModule module) {
    this.module = module;
  }

  @Override
  public WeakReference<Application> get() {
    // Only the WeakReference object is checked; its referent may already be cleared, so code that
    // reads the Application through it must still handle a null from WeakReference.get().
    return Preconditions.checkNotNull(
        module.getRefApp(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FeedModule_GetRefAppFactory create(FeedModule module) {
    return new FeedModule_GetRefAppFactory(module);
  }

  public static WeakReference<Application> proxyGetRefApp(FeedModule instance) {
    return Preconditions.checkNotNull(
        instance.getRefApp(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
