/*
 * Supplies the IApiFeed network interface by delegating to FeedModule.getApi() and rejecting null.
 * get() serves provider use, and proxyGetApi serves direct calls on a given module.
 */
package org.alrirex.livebroadcast;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.alrirex.livebroadcast.controller.data.network.IApiFeed;

public final class FeedModule_GetApiFactory implements Factory<IApiFeed> {
  private final FeedModule module;

  public FeedModule_GetApiFactory(FeedModule module) {
    this.module = module;
  }

  @Override
  public IApiFeed get() {
    // No result is stored here, so repeated get() calls invoke getApi() each time; a null return
    // throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.getApi(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FeedModule_GetApiFactory create(FeedModule module) {
    return new FeedModule_GetApiFactory(module);
  }

  public static IApiFeed proxyGetApi(FeedModule instance) {
    return Preconditions.checkNotNull(
        instance.getApi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
