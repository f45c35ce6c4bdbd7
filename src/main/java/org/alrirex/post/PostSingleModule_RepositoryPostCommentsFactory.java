/*
 * Resolves IRepositoryPostComments for Dagger through PostSingleModule.repositoryPostComments();
 * the factory keeps only the module reference and creates nothing itself.
 */
package org.alrirex.post;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.alrirex.post.controller.data.repository.IRepositoryPostComments;

public final class PostSingleModule_RepositoryPostCommentsFactory implements Factory<IRepositoryPostComments> {
  private final PostSingleModule module;

  public PostSingleModule_RepositoryPostCommentsFactory(PostSingleModule module) {
    this.module = module;
  }

  @Override
  public IRepositoryPostComments get() {
    // Each call reaches the module afresh, so a module method that builds a new object yields a
    // new object per get().
    return Preconditions.checkNotNull(
        module.repositoryPostComments(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PostSingleModule_RepositoryPostCommentsFactory create(PostSingleModule module) {
    return new PostSingleModule_RepositoryPostCommentsFactory(module);
  }

  public static IRepositoryPostComments proxyRepositoryPostComments(PostSingleModule instance) {
    return Preconditions.checkNotNull(
        instance.repositoryPostComments(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
