/*
 * Supplies an ICacheFeedFilterPopupList by calling FeedModule.cacheFeedFilterPopup() and failing
 * fast on null. get() serves lookups through the provider, and proxyCacheFeedFilterPopup applies
 * the same check when called directly on a given module instance.
 */
package org.alrirex.livebroadcast;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.alrirex.livebroadcast.controller.data.memorycache.ICacheFeedFilterPopupList;

public final class FeedModule_CacheFeedFilterPopupFactory
    implements Factory<ICacheFeedFilterPopupList> {
  private final FeedModule module;

  public FeedModule_CacheFeedFilterPopupFactory(FeedModule module) {
    this.module = module;
  }

  @Override
  public ICacheFeedFilterPopupList get() {
    // Nothing is kept between calls, so every get() asks the module again; a null return throws
    // NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.cacheFeedFilterPopup(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FeedModule_CacheFeedFilterPopupFactory create(FeedModule module) {
    return new FeedModule_CacheFeedFilterPopupFactory(module);
  }

  public static ICacheFeedFilterPopupList proxyCacheFeedFilterPopup(FeedModule instance) {
    return Preconditions.checkNotNull(
        instance.cacheFeedFilterPopup(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
