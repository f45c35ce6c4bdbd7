/*
 * Supplies DialogCommentDeleteConfirm with its delete repository: injectMembers takes an instance
 * from the provider on each call and writes it into the package-private field through the static
 * helper, which sits in the same package so that it can reach that field.
 */
package com.calvedex.baby_ru.view.ui.dialogs;

import com.calvedex.baby_ru.controllers.data.repository.IRepositoryCommentDelete;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DialogCommentDeleteConfirm_MembersInjector
    implements MembersInjector<DialogCommentDeleteConfirm> {
  private final Provider<IRepositoryCommentDelete>
      repositoryCommentDeleteProvider;

  public DialogCommentDeleteConfirm_MembersInjector(
      Provider<IRepositoryCommentDelete> repositoryCommentDeleteProvider) {
    this.repositoryCommentDeleteProvider = repositoryCommentDeleteProvider;
  }

  public static MembersInjector<DialogCommentDeleteConfirm> create(
      Provider<IRepositoryCommentDelete> repositoryCommentDeleteProvider) {
    return new DialogCommentDeleteConfirm_MembersInjector(repositoryCommentDeleteProvider);
  }

  @Override
  public void injectMembers(DialogCommentDeleteConfirm instance) {
    // Each call asks the provider again, so whether instances are shared depends on the provider.
    injectRepositoryCommentDelete(instance, repositoryCommentDeleteProvider.get());
  }

  public static void injectRepositoryCommentDelete(
      DialogCommentDeleteConfirm instance,
      IRepositoryCommentDelete repositoryCommentDelete) {
    instance.repositoryCommentDelete = repositoryCommentDelete;
  }
}
