/*
 * Adapts FeedModule.apiPostShared to Dagger's Factory interface, so the component can obtain an
 * IApiPostShared through a Factory instead of calling the module directly.
 */
package org.alrirex.livebroadcast;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.alrirex.postshared.controller.data.network.IApiPostShared;

public final class FeedModule_ApiPostSharedFactory implements Factory<IApiPostShared> {
  private final FeedModule module;

  public FeedModule_ApiPostSharedFactory(FeedModule module) {
    this.module = module;
  }

  @Override
  public IApiPostShared get() {
    // This class keeps no cached value, so each get() calls the module again; a null result throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.apiPostShared(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FeedModule_ApiPostSharedFactory create(FeedModule module) {
    return new FeedModule_ApiPostSharedFactory(module);
  }

  /**
   * Static route that skips the factory object but applies the same null check.
   */
  public static IApiPostShared proxyApiPostShared(FeedModule instance) {
    return Preconditions.checkNotNull(
        instance.apiPostShared(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
