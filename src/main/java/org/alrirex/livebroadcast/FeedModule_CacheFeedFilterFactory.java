/*
 * Exposes FeedModule.cacheFeedFilter through Dagger's Factory interface, so the component can
 * request ICacheFeedFilter from a provider object.
 */
package org.alrirex.livebroadcast;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.alrirex.livebroadcast.controller.data.memorycache.ICacheFeedFilter;

public final class FeedModule_CacheFeedFilterFactory implements Factory<ICacheFeedFilter> {
  private final FeedModule module;

  public FeedModule_CacheFeedFilterFactory(FeedModule module) {
    this.module = module;
  }

  @Override
  public ICacheFeedFilter get() {
    // Delegates to the module on every call without storing the result. A null from
    // cacheFeedFilter() fails with NullPointerException and this message.
    return Preconditions.checkNotNull(
        module.cacheFeedFilter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FeedModule_CacheFeedFilterFactory create(FeedModule module) {
    return new FeedModule_CacheFeedFilterFactory(module);
  }

  /**
   * Static shortcut with the same null check, used without creating a factory.
   */
  public static ICacheFeedFilter proxyCacheFeedFilter(FeedModule instance) {
    return Preconditions.checkNotNull(
        instance.cacheFeedFilter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
