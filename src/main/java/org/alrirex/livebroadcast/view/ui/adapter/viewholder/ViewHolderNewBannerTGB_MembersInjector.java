/*
 * Dagger MembersInjector for ViewHolderNewBannerTGB. It keeps a Provider for the banner presenter,
 * and on injectMembers it takes one instance from the provider and writes it into the holder's
 * package-visible presenter field.
 */
package org.alrirex.livebroadcast.view.ui.adapter.viewholder;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.alrirex.livebroadcast.view.presenter.IPresenterFeedPostBannerNewTGB;

public final class ViewHolderNewBannerTGB_MembersInjector implements MembersInjector<ViewHolderNewBannerTGB> {
  private final Provider<IPresenterFeedPostBannerNewTGB> presenterProvider;

  public ViewHolderNewBannerTGB_MembersInjector(Provider<IPresenterFeedPostBannerNewTGB> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ViewHolderNewBannerTGB> create(
      Provider<IPresenterFeedPostBannerNewTGB> presenterProvider) {
    return new ViewHolderNewBannerTGB_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ViewHolderNewBannerTGB instance) {
    // get() is called once per injection, so whether holders share one presenter depends on the
    // scope of the provider's binding.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so a component can set the field without building an injector; this only works because
   * the field is package-visible and in the same package.
   */
  public static void injectPresenter(ViewHolderNewBannerTGB instance,
      IPresenterFeedPostBannerNewTGB presenter) {
    instance.presenter = presenter;
  }
}
