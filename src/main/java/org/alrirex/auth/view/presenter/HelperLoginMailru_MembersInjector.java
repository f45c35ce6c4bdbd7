/*
 * Dagger members injector for HelperLoginMailru. It holds providers for the token repository and
 * the dialog helper. injectMembers takes one value from each provider and writes it into the
 * instance's package-visible fields. The static setters do the same assignment for a value the
 * caller already holds.
 */
package org.alrirex.auth.view.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.alrirex.auth.controller.data.repository.IRepositoryMailRuToken;
import org.alrirex.auth.view.util.IHelperDialog;

public final class HelperLoginMailru_MembersInjector implements MembersInjector<HelperLoginMailru> {
  private final Provider<IRepositoryMailRuToken> repositoryMailRuTokenProvider;

  private final Provider<IHelperDialog> helperDialogProvider;

  public HelperLoginMailru_MembersInjector(
      Provider<IRepositoryMailRuToken> repositoryMailRuTokenProvider,
      Provider<IHelperDialog> helperDialogProvider) {
    this.repositoryMailRuTokenProvider = repositoryMailRuTokenProvider;
    this.helperDialogProvider = helperDialogProvider;
  }

  public static MembersInjector<HelperLoginMailru> create(
      Provider<IRepositoryMailRuToken> repositoryMailRuTokenProvider,
      Provider<IHelperDialog> helperDialogProvider) {
    return new HelperLoginMailru_MembersInjector(repositoryMailRuTokenProvider, helperDialogProvider);
  }

  @Override
  public void injectMembers(HelperLoginMailru instance) {
    // The providers are asked again on every call; whether the objects are new each time depends
    // on how the bindings are scoped.
    injectRepositoryMailRuToken(instance, repositoryMailRuTokenProvider.get());
    injectHelperDialog(instance, helperDialogProvider.get());
  }

  public static void injectRepositoryMailRuToken(
      HelperLoginMailru instance, IRepositoryMailRuToken repositoryMailRuToken) {
    instance.repositoryMailRuToken = repositoryMailRuToken;
  }

  public static void injectHelperDialog(HelperLoginMailru instance,
      IHelperDialog helperDialog) {
    instance.helperDialog = helperDialog;
  }
}
