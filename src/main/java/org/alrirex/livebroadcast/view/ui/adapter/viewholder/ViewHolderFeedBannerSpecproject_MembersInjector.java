/*
 * Fills the presenter field of a ViewHolderFeedBannerSpecproject for Dagger. The one provider it
 * keeps is asked for a presenter in injectMembers, and the static injectPresenter assigns it to
 * the package-visible field.
 */
package org.alrirex.livebroadcast.view.ui.adapter.viewholder;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.alrirex.livebroadcast.view.presenter.IPresenterFeedPostSpecproject;

public final class ViewHolderFeedBannerSpecproject_MembersInjector implements MembersInjector<ViewHolderFeedBannerSpecproject> {
  private final Provider<IPresenterFeedPostSpecproject> presenterProvider;

  public ViewHolderFeedBannerSpecproject_MembersInjector(
      Provider<IPresenterFeedPostSpecproject> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ViewHolderFeedBannerSpecproject> create(
      Provider<IPresenterFeedPostSpecproject> presenterProvider) {
    return new ViewHolderFeedBannerSpecproject_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ViewHolderFeedBannerSpecproject instance) {
    // get() is called once per injection.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ViewHolderFeedBannerSpecproject instance,
      IPresenterFeedPostSpecproject presenter) {
    instance.presenter = presenter;
  }
}
