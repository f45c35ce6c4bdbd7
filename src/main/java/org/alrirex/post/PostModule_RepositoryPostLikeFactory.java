/*
 * Produces IRepositoryPostReaction through the module method named repositoryPostLike, feeding it
 * an IApiPostShared taken from the injected provider. A null result from the module throws a
 * NullPointerException with a message. proxyRepositoryPostLike takes the API directly from its
 * caller instead of a provider.
 */
package org.alrirex.post;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.alrirex.postshared.controller.data.network.IApiPostShared;
import org.alrirex.postshared.controller.data.repository.IRepositoryPostReaction;

public final class PostModule_RepositoryPostLikeFactory
    implements Factory<IRepositoryPostReaction> {
  private final PostModule module;

  private final Provider<IApiPostShared> apiPostSharedProvider;

  public PostModule_RepositoryPostLikeFactory(
      PostModule module, Provider<IApiPostShared> apiPostSharedProvider) {
    this.module = module;
    this.apiPostSharedProvider = apiPostSharedProvider;
  }

  /**
   * The API provider is asked on every call before the module method runs, so each new repository
   * gets whatever instance the provider returns then.
   */
  @Override
  public IRepositoryPostReaction get() {
    return Preconditions.checkNotNull(
        module.repositoryPostLike(apiPostSharedProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PostModule_RepositoryPostLikeFactory create(
      PostModule module, Provider<IApiPostShared> apiPostSharedProvider) {
    return new PostModule_RepositoryPostLikeFactory(module, apiPostSharedProvider);
  }

  /** Proxies {@link PostModule#repositoryPostLike(IApiPostShared)}. */
  public static IRepositoryPostReaction proxyRepositoryPostLike(
      PostModule instance, IApiPostShared apiPostShared) {
    return Preconditions.checkNotNull(
        instance.repositoryPostLike(apiPostShared),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
