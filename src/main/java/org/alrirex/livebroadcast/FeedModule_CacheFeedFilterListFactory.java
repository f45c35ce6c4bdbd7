/*
 * Supplies an ICacheFeedFilterList by delegating to FeedModule.cacheFeedFilterList() and rejecting
 * a null result. Provider-based lookups go through get(), and callers that hold a module instance
 * use the static proxy.
 */
package org.alrirex.livebroadcast;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.alrirex.livebroadcast.controller.data.memorycache.ICacheFeedFilterList;

public final class FeedModule_CacheFeedFilterListFactory implements Factory<ICacheFeedFilterList> {
  /**
   * Module whose cacheFeedFilterList() does the real construction; this factory stores no cache
   * instance of its own.
   */
  private final FeedModule module;

  public FeedModule_CacheFeedFilterListFactory(FeedModule module) {
    this.module = module;
  }

  @Override
  public ICacheFeedFilterList get() {
    // Preconditions.checkNotNull throws NullPointerException with this message if the module
    // returns null, so a null binding fails here rather than at the consumer.
    return Preconditions.checkNotNull(
        module.cacheFeedFilterList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FeedModule_CacheFeedFilterListFactory create(FeedModule module) {
    return new FeedModule_CacheFeedFilterListFactory(module);
  }

  public static ICacheFeedFilterList proxyCacheFeedFilterList(FeedModule instance) {
    return Preconditions.checkNotNull(
        instance.cacheFeedFilterList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
