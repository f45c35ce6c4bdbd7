/*
 * Dagger members injector for DialogPostMore. It holds one provider per injected field and, on
 * injection, assigns the abuse repository, then the block repository, then the popup helper.
 */
package com.calvedex.baby_ru.view.ui.dialogs;

import com.calvedex.baby_ru.controllers.data.repository.IRepositoryPostAbuse;
import com.calvedex.baby_ru.controllers.data.repository.IRepositoryPostBlock;
import com.calvedex.baby_ru.view.utils.IHelperPopup;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DialogPostMore_MembersInjector implements MembersInjector<DialogPostMore> {
  private final Provider<IRepositoryPostAbuse> repositoryPostAbuseProvider;

  private final Provider<IRepositoryPostBlock> repositoryPostBlockProvider;

  private final Provider<IHelperPopup> helperPopupProvider;

  public DialogPostMore_MembersInjector(
      Provider<IRepositoryPostAbuse> repositoryPostAbuseProvider,
      Provider<IRepositoryPostBlock> repositoryPostBlockProvider,
      Provider<IHelperPopup> helperPopupProvider) {
    this.repositoryPostAbuseProvider = repositoryPostAbuseProvider;
    this.repositoryPostBlockProvider = repositoryPostBlockProvider;
    this.helperPopupProvider = helperPopupProvider;
  }

  public static MembersInjector<DialogPostMore> create(
      Provider<IRepositoryPostAbuse> repositoryPostAbuseProvider,
      Provider<IRepositoryPostBlock> repositoryPostBlockProvider,
      Provider<IHelperPopup> helperPopupProvider) {
    return new DialogPostMore_MembersInjector(
        repositoryPostAbuseProvider, repositoryPostBlockProvider, helperPopupProvider);
  }

  @Override
  public void injectMembers(DialogPostMore instance) {
    // Each call takes a new get() from its provider, so whether instances are shared between
    // dialogs depends on how each binding is scoped.
    injectRepositoryPostAbuse(instance, repositoryPostAbuseProvider.get());
    injectRepositoryPostBlock(instance, repositoryPostBlockProvider.get());
    injectHelperPopup(instance, helperPopupProvider.get());
  }

  /**
   * The static setters assign package-private fields directly, which works because this class is
   * in the dialog's package. Each setter can also be called alone to set a single field.
   */
  public static void injectRepositoryPostAbuse(DialogPostMore instance,
      IRepositoryPostAbuse repositoryPostAbuse) {
    instance.repositoryPostAbuse = repositoryPostAbuse;
  }

  public static void injectRepositoryPostBlock(DialogPostMore instance,
      IRepositoryPostBlock repositoryPostBlock) {
    instance.repositoryPostBlock = repositoryPostBlock;
  }

  public static void injectHelperPopup(DialogPostMore instance, IHelperPopup helperPopup) {
    instance.helperPopup = helperPopup;
  }
}
