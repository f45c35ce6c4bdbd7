/*
 * Supplies the post reaction repository. On each get(), the shared post API is drawn from its
 * provider and handed to the feed module's repositoryPostLike. A null result is rejected with a
 * NullPointerException, both here and in the static proxy.
 */
package org.alrirex.livebroadcast;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.alrirex.postshared.controller.data.network.IApiPostShared;
import org.alrirex.postshared.controller.data.repository.IRepositoryPostReaction;

/**
 * The produced type is IRepositoryPostReaction even though the module method is named
 * repositoryPostLike. Dagger matches bindings by type, so injection points request
 * IRepositoryPostReaction.
 */
public final class FeedModule_RepositoryPostLikeFactory implements Factory<IRepositoryPostReaction> {
  private final FeedModule module;

  private final Provider<IApiPostShared> apiPostSharedProvider;

  public FeedModule_RepositoryPostLikeFactory(FeedModule module,
      Provider<IApiPostShared> apiPostSharedProvider) {
    this.module = module;
    this.apiPostSharedProvider = apiPostSharedProvider;
  }

  @Override
  public IRepositoryPostReaction get() {
    // Each call resolves the API again before calling the module.
    return Preconditions.checkNotNull(
        module.repositoryPostLike(apiPostSharedProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FeedModule_RepositoryPostLikeFactory create(FeedModule module,
      Provider<IApiPostShared> apiPostSharedProvider) {
    return new FeedModule_RepositoryPostLikeFactory(module, apiPostSharedProvider);
  }

  /**
   * Takes the API directly, and the same null rule applies.
   */
  public static IRepositoryPostReaction proxyRepositoryPostLike(FeedModule instance,
      IApiPostShared apiPostShared) {
    return Preconditions.checkNotNull(instance.repositoryPostLike(apiPostShared), "Cannot return null from a non-@Nullable @Provides method");
  }
}
