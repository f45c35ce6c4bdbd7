/*
 * Exposes PostSingleModule.repositoryPost() as a Dagger Factory<IRepositoryPost>; create() and the
 * public constructor are equivalent ways to bind the module.
 */
package org.alrirex.post;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.alrirex.post.controller.data.repository.IRepositoryPost;

public final class PostSingleModule_RepositoryPostFactory implements Factory<IRepositoryPost> {
  private final PostSingleModule module;

  public PostSingleModule_RepositoryPostFactory(PostSingleModule module) {
    this.module = module;
  }

  @Override
  public IRepositoryPost get() {
    return Preconditions.checkNotNull(
        module.repositoryPost(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PostSingleModule_RepositoryPostFactory create(PostSingleModule module) {
    return new PostSingleModule_RepositoryPostFactory(module);
  }

  public static IRepositoryPost proxyRepositoryPost(PostSingleModule instance) {
    // Same path as get() but with the module supplied per call, and the null check turns a null
    // from repositoryPost() into a NullPointerException.
    return Preconditions.checkNotNull(
        instance.repositoryPost(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
