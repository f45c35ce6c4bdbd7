/*
 * Fills the presenter field of a ViewHolderFeedBannerTGB for Dagger. injectMembers takes one
 * presenter from the stored provider and passes it to the static injectPresenter, which assigns
 * the package-visible field.
 */
package org.alrirex.livebroadcast.view.ui.adapter.viewholder;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.alrirex.livebroadcast.view.presenter.IPresenterFeedPostBannerTGB;

public final class ViewHolderFeedBannerTGB_MembersInjector implements MembersInjector<ViewHolderFeedBannerTGB> {
  private final Provider<IPresenterFeedPostBannerTGB> presenterProvider;

  public ViewHolderFeedBannerTGB_MembersInjector(
      Provider<IPresenterFeedPostBannerTGB> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ViewHolderFeedBannerTGB> create(
      Provider<IPresenterFeedPostBannerTGB> presenterProvider) {
    return new ViewHolderFeedBannerTGB_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ViewHolderFeedBannerTGB instance) {
    // The provider is asked again on each call.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ViewHolderFeedBannerTGB instance,
      IPresenterFeedPostBannerTGB presenter) {
    instance.presenter = presenter;
  }
}
