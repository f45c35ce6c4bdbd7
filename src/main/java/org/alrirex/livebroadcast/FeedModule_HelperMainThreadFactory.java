/*
 * Supplies an IHelperMainThread by delegating to FeedModule.helperMainThread() and rejecting null.
 * get() serves provider lookups, and the static proxy serves direct calls on a module instance.
 */
package org.alrirex.livebroadcast;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.alrirex.livebroadcast.view.utils.IHelperMainThread;

public final class FeedModule_HelperMainThreadFactory implements Factory<IHelperMainThread> {
  private final FeedModule module;

  public FeedModule_HelperMainThreadFactory(FeedModule module) {
    this.module = module;
  }

  @Override
  public IHelperMainThread get() {
    // No instance is cached in this factory, so each get() obtains the helper from the module
    // again; null throws NullPointerException.
    return Preconditions.checkNotNull(
        module.helperMainThread(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FeedModule_HelperMainThreadFactory create(FeedModule module) {
    return new FeedModule_HelperMainThreadFactory(module);
  }

  public static IHelperMainThread proxyHelperMainThread(FeedModule instance) {
    return Preconditions.checkNotNull(
        instance.helperMainThread(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
