/*
 * Fills the navigator and repositoryPasswordSend fields of a PresenterUserDataDialog from two
 * Providers. injectMembers calls get() on each Provider once, navigator first, and the static
 * setters assign the fields directly. This requires those fields to stay non-private and in this
 * package.
 */
package com.calvedex.baby_ru.view.presenter;

import com.calvedex.baby_ru.controllers.data.repository.IRepositoryPasswordSend;
import com.calvedex.baby_ru.view.INavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PresenterUserDataDialog_MembersInjector implements MembersInjector<PresenterUserDataDialog> {
  private final Provider<INavigator> navigatorProvider;

  private final Provider<IRepositoryPasswordSend> repositoryPasswordSendProvider;

  public PresenterUserDataDialog_MembersInjector(
      Provider<INavigator> navigatorProvider,
      Provider<IRepositoryPasswordSend> repositoryPasswordSendProvider) {
    this.navigatorProvider = navigatorProvider;
    this.repositoryPasswordSendProvider = repositoryPasswordSendProvider;
  }

  /**
   * Static factory that builds the same object as the constructor, with the same parameter order.
   */
  public static MembersInjector<PresenterUserDataDialog> create(
      Provider<INavigator> navigatorProvider,
      Provider<IRepositoryPasswordSend> repositoryPasswordSendProvider) {
    return new PresenterUserDataDialog_MembersInjector(
        navigatorProvider, repositoryPasswordSendProvider);
  }

  @Override
  public void injectMembers(PresenterUserDataDialog instance) {
    injectNavigator(instance, navigatorProvider.get());
    injectRepositoryPasswordSend(instance, repositoryPasswordSendProvider.get());
  }

  public static void injectNavigator(PresenterUserDataDialog instance, INavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectRepositoryPasswordSend(
      PresenterUserDataDialog instance, IRepositoryPasswordSend repositoryPasswordSend) {
    instance.repositoryPasswordSend = repositoryPasswordSend;
  }
}
