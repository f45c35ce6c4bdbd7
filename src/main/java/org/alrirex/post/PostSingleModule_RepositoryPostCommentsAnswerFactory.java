/*
 * Gives Dagger an IRepositoryPostCommentsAnswer, an interface imported from the view.presenter
 * package rather than the repository package, by calling
 * PostSingleModule.repositoryPostCommentsAnswer() on each get().
 */
package org.alrirex.post;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.alrirex.post.view.presenter.IRepositoryPostCommentsAnswer;

public final class PostSingleModule_RepositoryPostCommentsAnswerFactory implements Factory<IRepositoryPostCommentsAnswer> {
  private final PostSingleModule module;

  public PostSingleModule_RepositoryPostCommentsAnswerFactory(PostSingleModule module) {
    this.module = module;
  }

  @Override
  public IRepositoryPostCommentsAnswer get() {
    return Preconditions.checkNotNull(
        module.repositoryPostCommentsAnswer(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PostSingleModule_RepositoryPostCommentsAnswerFactory create(PostSingleModule module) {
    return new PostSingleModule_RepositoryPostCommentsAnswerFactory(module);
  }

  public static IRepositoryPostCommentsAnswer proxyRepositoryPostCommentsAnswer(
      PostSingleModule instance) {
    // Calls the module it is given, not a stored one, so it works without constructing this
    // factory; null still throws NullPointerException.
    return Preconditions.checkNotNull(
        instance.repositoryPostCommentsAnswer(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
