/*
 * Provides the post bookmark repository by passing the shared post API, fetched from its provider
 * at call time, to the feed module. get() and the static proxy apply the same non-null check. The
 * proxy takes an API object that is already resolved.
 */
package org.alrirex.livebroadcast;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.alrirex.postshared.controller.data.network.IApiPostShared;
import org.alrirex.postshared.controller.data.repository.IRepositoryPostBookmark;

/**
 * Stores only the module and one provider, so nothing is cached between get() calls.
 */
public final class FeedModule_RepositoryPostBookmarkFactory implements Factory<IRepositoryPostBookmark> {
  private final FeedModule module;

  private final Provider<IApiPostShared> apiPostSharedProvider;

  public FeedModule_RepositoryPostBookmarkFactory(FeedModule module,
      Provider<IApiPostShared> apiPostSharedProvider) {
    this.module = module;
    this.apiPostSharedProvider = apiPostSharedProvider;
  }

  @Override
  public IRepositoryPostBookmark get() {
    // A null from repositoryPostBookmark becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.repositoryPostBookmark(apiPostSharedProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FeedModule_RepositoryPostBookmarkFactory create(FeedModule module,
      Provider<IApiPostShared> apiPostSharedProvider) {
    return new FeedModule_RepositoryPostBookmarkFactory(module, apiPostSharedProvider);
  }

  /**
   * Skips the provider, so the caller supplies the API.
   */
  public static IRepositoryPostBookmark proxyRepositoryPostBookmark(FeedModule instance,
      IApiPostShared apiPostShared) {
    return Preconditions.checkNotNull(instance.repositoryPostBookmark(apiPostShared), "Cannot return null from a non-@Nullable @Provides method");
  }
}
