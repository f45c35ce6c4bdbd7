/*
 * Exposes FeedModule.cacheFeed through Dagger's Factory interface, giving the component a provider
 * object for the shared ICacheFeed binding.
 */
package org.alrirex.livebroadcast;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.alrirex.livebroadcast.controller.data.memorycache.ICacheFeed;

public final class FeedModule_CacheFeedFactory implements Factory<ICacheFeed> {
  private final FeedModule module;

  public FeedModule_CacheFeedFactory(FeedModule module) {
    this.module = module;
  }

  @Override
  public ICacheFeed get() {
    // Nothing is cached here, so each call reaches the module again. A null from cacheFeed()
    // throws NullPointerException.
    return Preconditions.checkNotNull(
        module.cacheFeed(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FeedModule_CacheFeedFactory create(FeedModule module) {
    return new FeedModule_CacheFeedFactory(module);
  }

  /**
   * Static variant of get() that needs only a module instance.
   */
  public static ICacheFeed proxyCacheFeed(FeedModule instance) {
    return Preconditions.checkNotNull(
        instance.cacheFeed(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
