/*
 * Wraps PostSingleModule.repositoryComment() as a Dagger Factory: the constructor or create()
 * binds one module, and each get() delegates to it again.
 */
package org.alrirex.post;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.alrirex.post.controller.data.repository.IRepositoryComment;

public final class PostSingleModule_RepositoryCommentFactory implements Factory<IRepositoryComment> {
  private final PostSingleModule module;

  public PostSingleModule_RepositoryCommentFactory(PostSingleModule module) {
    this.module = module;
  }

  @Override
  public IRepositoryComment get() {
    // Preconditions.checkNotNull returns the value unchanged, or throws NullPointerException with
    // this message when the module yields null.
    return Preconditions.checkNotNull(
        module.repositoryComment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PostSingleModule_RepositoryCommentFactory create(PostSingleModule module) {
    return new PostSingleModule_RepositoryCommentFactory(module);
  }

  public static IRepositoryComment proxyRepositoryComment(PostSingleModule instance) {
    return Preconditions.checkNotNull(
        instance.repositoryComment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
