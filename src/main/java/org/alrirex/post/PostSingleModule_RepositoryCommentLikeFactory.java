/*
 * Supplies IRepositoryCommentReaction to Dagger from PostSingleModule.repositoryCommentLike(); the
 * bound type and the module method are named differently, so a search for one will not find the
 * other. Both get() and the static proxy pass the result through a null check.
 */
package org.alrirex.post;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.alrirex.post.controller.data.repository.IRepositoryCommentReaction;

public final class PostSingleModule_RepositoryCommentLikeFactory implements Factory<IRepositoryCommentReaction> {
  private final PostSingleModule module;

  public PostSingleModule_RepositoryCommentLikeFactory(PostSingleModule module) {
    this.module = module;
  }

  @Override
  public IRepositoryCommentReaction get() {
    return Preconditions.checkNotNull(
        module.repositoryCommentLike(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PostSingleModule_RepositoryCommentLikeFactory create(PostSingleModule module) {
    // No check on the module happens here; a null module fails only when get() calls through it.
    return new PostSingleModule_RepositoryCommentLikeFactory(module);
  }

  public static IRepositoryCommentReaction proxyRepositoryCommentLike(PostSingleModule instance) {
    return Preconditions.checkNotNull(
        instance.repositoryCommentLike(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
