/*
 * Dagger MembersInjector for ViewHolderPremium. On injectMembers it takes one presenter from its
 * Provider and stores it in the holder's package-visible mPresenter field.
 */
package org.alrirex.livebroadcast.view.ui.adapter.viewholder;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.alrirex.livebroadcast.view.presenter.IPresenterFeedPostPremium;

public final class ViewHolderPremium_MembersInjector implements MembersInjector<ViewHolderPremium> {
  private final Provider<IPresenterFeedPostPremium> mPresenterProvider;

  public ViewHolderPremium_MembersInjector(
      Provider<IPresenterFeedPostPremium> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ViewHolderPremium> create(
      Provider<IPresenterFeedPostPremium> mPresenterProvider) {
    return new ViewHolderPremium_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ViewHolderPremium instance) {
    // get() is called once per holder injected; whether holders share a presenter depends on the
    // provider's binding scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static, so a component can assign the field without an injector instance; this relies on the
   * field being package-visible.
   */
  public static void injectMPresenter(ViewHolderPremium instance,
      IPresenterFeedPostPremium mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
