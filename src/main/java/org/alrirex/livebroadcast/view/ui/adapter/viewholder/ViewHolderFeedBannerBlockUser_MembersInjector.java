/*
 * Fills the presenter field of a ViewHolderFeedBannerBlockUser for Dagger. injectMembers takes a
 * presenter from the one provider it keeps and hands it to the static injectPresenter, which
 * assigns the package-visible field.
 */
package org.alrirex.livebroadcast.view.ui.adapter.viewholder;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.alrirex.livebroadcast.view.presenter.IPresenterFeedPostBlockUser;

public final class ViewHolderFeedBannerBlockUser_MembersInjector implements MembersInjector<ViewHolderFeedBannerBlockUser> {
  private final Provider<IPresenterFeedPostBlockUser> presenterProvider;

  public ViewHolderFeedBannerBlockUser_MembersInjector(
      Provider<IPresenterFeedPostBlockUser> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ViewHolderFeedBannerBlockUser> create(
      Provider<IPresenterFeedPostBlockUser> presenterProvider) {
    return new ViewHolderFeedBannerBlockUser_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ViewHolderFeedBannerBlockUser instance) {
    // A fresh get() happens on each call, so sharing depends on the provider's scope.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ViewHolderFeedBannerBlockUser instance,
      IPresenterFeedPostBlockUser presenter) {
    instance.presenter = presenter;
  }
}
