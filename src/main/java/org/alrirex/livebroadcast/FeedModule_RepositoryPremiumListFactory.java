/*
 * Returns the premium list repository built by the feed module with no other inputs, and rejects
 * null.
 */
package org.alrirex.livebroadcast;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.alrirex.livebroadcast.controller.data.repository.IRepositoryPremiumList;

/**
 * Depends only on the module, so every get() is a single module call plus the null check.
 */
public final class FeedModule_RepositoryPremiumListFactory implements Factory<IRepositoryPremiumList> {
  private final FeedModule module;

  public FeedModule_RepositoryPremiumListFactory(FeedModule module) {
    this.module = module;
  }

  @Override
  public IRepositoryPremiumList get() {
    // Throws NullPointerException with this message if repositoryPremiumList returns null.
    return Preconditions.checkNotNull(module.repositoryPremiumList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FeedModule_RepositoryPremiumListFactory create(FeedModule module) {
    return new FeedModule_RepositoryPremiumListFactory(module);
  }

  /**
   * Same module call and check as get(), without needing a factory instance.
   */
  public static IRepositoryPremiumList proxyRepositoryPremiumList(FeedModule instance) {
    return Preconditions.checkNotNull(instance.repositoryPremiumList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
