/*
 * Dagger members injector that fills DialogFriendRemove's repository field from a provider.
 */
package com.calvedex.baby_ru.view.ui.dialogs;

import com.calvedex.baby_ru.controllers.data.repository.IRepositoryFriendRemove;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DialogFriendRemove_MembersInjector implements MembersInjector<DialogFriendRemove> {
  private final Provider<IRepositoryFriendRemove> repositoryFriendRemoveProvider;

  public DialogFriendRemove_MembersInjector(
      Provider<IRepositoryFriendRemove> repositoryFriendRemoveProvider) {
    this.repositoryFriendRemoveProvider = repositoryFriendRemoveProvider;
  }

  public static MembersInjector<DialogFriendRemove> create(
      Provider<IRepositoryFriendRemove> repositoryFriendRemoveProvider) {
    return new DialogFriendRemove_MembersInjector(repositoryFriendRemoveProvider);
  }

  @Override
  public void injectMembers(DialogFriendRemove instance) {
    // Takes a fresh get() from the provider on each injection, so whether instances are shared
    // depends on how the binding is scoped.
    injectRepositoryFriendRemove(instance, repositoryFriendRemoveProvider.get());
  }

  public static void injectRepositoryFriendRemove(DialogFriendRemove instance,
      IRepositoryFriendRemove repositoryFriendRemove) {
    // Direct assignment works because the field is package-private and this class shares the
    // dialog's package.
    instance.repositoryFriendRemove = repositoryFriendRemove;
  }
}
