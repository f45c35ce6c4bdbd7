/*
 * Supplies a ModelFeedFilterType by delegating to FeedModule.modelFeedFilterType() and rejecting
 * null. Provider lookups use get(), and the static proxy covers callers that pass their own
 * module.
 */
package org.alrirex.livebroadcast;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.alrirex.livebroadcast.model.feed.ModelFeedFilterType;

public final class FeedModule_ModelFeedFilterTypeFactory
    implements Factory<ModelFeedFilterType> {
  private final FeedModule module;

  public FeedModule_ModelFeedFilterTypeFactory(FeedModule module) {
    this.module = module;
  }

  @Override
  public ModelFeedFilterType get() {
    // Whether callers share one filter-type model depends on what the module returns, because this
    // factory calls it afresh on every get().
    return Preconditions.checkNotNull(
        module.modelFeedFilterType(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FeedModule_ModelFeedFilterTypeFactory create(FeedModule module) {
    return new FeedModule_ModelFeedFilterTypeFactory(module);
  }

  public static ModelFeedFilterType proxyModelFeedFilterType(FeedModule instance) {
    return Preconditions.checkNotNull(
        instance.modelFeedFilterType(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
