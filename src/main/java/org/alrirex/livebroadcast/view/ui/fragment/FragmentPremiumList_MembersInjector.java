/*
 * Assigns FragmentPremiumList's mPresenter field. injectMembers takes a value from the Provider on
 * each call, and the static injectMPresenter lets callers set a presenter directly.
 */
package org.alrirex.livebroadcast.view.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.alrirex.livebroadcast.view.presenter.IPresenterFeedPremiumList;

public final class FragmentPremiumList_MembersInjector implements MembersInjector<FragmentPremiumList> {
  private final Provider<IPresenterFeedPremiumList> mPresenterProvider;

  public FragmentPremiumList_MembersInjector(Provider<IPresenterFeedPremiumList> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FragmentPremiumList> create(
      Provider<IPresenterFeedPremiumList> mPresenterProvider) {
    return new FragmentPremiumList_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FragmentPremiumList instance) {
    // Each call asks the provider again; whether the presenter is shared depends on that provider.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      FragmentPremiumList instance, IPresenterFeedPremiumList mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
