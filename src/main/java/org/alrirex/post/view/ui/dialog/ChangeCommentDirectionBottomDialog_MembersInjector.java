/*
 * Dagger members injector that fills the repositoryComments field of
 * ChangeCommentDirectionBottomDialog. It holds a Provider, and each injectMembers call takes one
 * value from it and hands it to the static injectRepositoryComments. That method assigns the field
 * directly, which works because the field is package-private and this class shares its package.
 */
package org.alrirex.post.view.ui.dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.alrirex.post.controller.data.repository.IRepositoryPostComments;

public final class ChangeCommentDirectionBottomDialog_MembersInjector implements MembersInjector<ChangeCommentDirectionBottomDialog> {
  private final Provider<IRepositoryPostComments> repositoryCommentsProvider;

  public ChangeCommentDirectionBottomDialog_MembersInjector(
      Provider<IRepositoryPostComments> repositoryCommentsProvider) {
    this.repositoryCommentsProvider = repositoryCommentsProvider;
  }

  public static MembersInjector<ChangeCommentDirectionBottomDialog> create(
      Provider<IRepositoryPostComments> repositoryCommentsProvider) {
    return new ChangeCommentDirectionBottomDialog_MembersInjector(repositoryCommentsProvider);
  }

  @Override
  public void injectMembers(ChangeCommentDirectionBottomDialog instance) {
    injectRepositoryComments(instance, repositoryCommentsProvider.get());
  }

  public static void injectRepositoryComments(ChangeCommentDirectionBottomDialog instance,
      IRepositoryPostComments repositoryComments) {
    instance.repositoryComments = repositoryComments;
  }
}
