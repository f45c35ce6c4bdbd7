/*
 * Returns the premium item repository built by the feed module with no other inputs, and rejects
 * null.
 */
package org.alrirex.livebroadcast;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.alrirex.livebroadcast.controller.data.repository.IRepositoryPremiumItem;

/**
 * Needs only the module, so the constructor and create() take nothing else.
 */
public final class FeedModule_RepositoryPremiumItemFactory implements Factory<IRepositoryPremiumItem> {
  private final FeedModule module;

  public FeedModule_RepositoryPremiumItemFactory(FeedModule module) {
    this.module = module;
  }

  @Override
  public IRepositoryPremiumItem get() {
    // Throws NullPointerException with this message if repositoryPremiumItem returns null.
    return Preconditions.checkNotNull(module.repositoryPremiumItem(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FeedModule_RepositoryPremiumItemFactory create(FeedModule module) {
    return new FeedModule_RepositoryPremiumItemFactory(module);
  }

  /**
   * Static variant for a caller that already has a module instance.
   */
  public static IRepositoryPremiumItem proxyRepositoryPremiumItem(FeedModule instance) {
    return Preconditions.checkNotNull(instance.repositoryPremiumItem(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
