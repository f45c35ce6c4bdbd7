/*
 * Fills LibPost's two injected fields from providers. injectMembers asks each provider once per
 * call and writes the results straight into the package-visible fields, the navigator first and
 * then the delete repository. The static inject methods make the same single-field assignment when
 * a value is already at hand.
 */
package org.alrirex.post;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.alrirex.post.controller.data.repository.IRepositoryPostDelete;

public final class LibPost_MembersInjector implements MembersInjector<LibPost> {
  private final Provider<INavigatorPost> navigatorProvider;

  private final Provider<IRepositoryPostDelete> repositoryPostDeleteProvider;

  public LibPost_MembersInjector(
      Provider<INavigatorPost> navigatorProvider,
      Provider<IRepositoryPostDelete> repositoryPostDeleteProvider) {
    this.navigatorProvider = navigatorProvider;
    this.repositoryPostDeleteProvider = repositoryPostDeleteProvider;
  }

  public static MembersInjector<LibPost> create(
      Provider<INavigatorPost> navigatorProvider,
      Provider<IRepositoryPostDelete> repositoryPostDeleteProvider) {
    return new LibPost_MembersInjector(navigatorProvider, repositoryPostDeleteProvider);
  }

  /**
   * Each call takes values from the providers again; whether those values are shared depends on
   * the providers passed in.
   */
  @Override
  public void injectMembers(LibPost instance) {
    injectNavigator(instance, navigatorProvider.get());
    injectRepositoryPostDelete(instance, repositoryPostDeleteProvider.get());
  }

  public static void injectNavigator(LibPost instance, INavigatorPost navigator) {
    instance.navigator = navigator;
  }

  public static void injectRepositoryPostDelete(
      LibPost instance, IRepositoryPostDelete repositoryPostDelete) {
    instance.repositoryPostDelete = repositoryPostDelete;
  }
}
