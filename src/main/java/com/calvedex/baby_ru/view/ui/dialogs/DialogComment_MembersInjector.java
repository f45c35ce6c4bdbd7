/*
 * Supplies DialogComment with its delete repository by taking an instance from the provider on
 * each injectMembers call and assigning it to the package-private field through the static helper
 * in the same package.
 */
package com.calvedex.baby_ru.view.ui.dialogs;

import com.calvedex.baby_ru.controllers.data.repository.IRepositoryCommentDelete;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DialogComment_MembersInjector implements MembersInjector<DialogComment> {
  private final Provider<IRepositoryCommentDelete>
      repositoryCommentDeleteProvider;

  public DialogComment_MembersInjector(
      Provider<IRepositoryCommentDelete> repositoryCommentDeleteProvider) {
    this.repositoryCommentDeleteProvider = repositoryCommentDeleteProvider;
  }

  public static MembersInjector<DialogComment> create(
      Provider<IRepositoryCommentDelete> repositoryCommentDeleteProvider) {
    return new DialogComment_MembersInjector(repositoryCommentDeleteProvider);
  }

  @Override
  public void injectMembers(DialogComment instance) {
    injectRepositoryCommentDelete(instance, repositoryCommentDeleteProvider.get());
  }

  public static void injectRepositoryCommentDelete(
      DialogComment instance,
      IRepositoryCommentDelete repositoryCommentDelete) {
    // A direct field write that overwrites any value already set.
    instance.repositoryCommentDelete = repositoryCommentDelete;
  }
}
