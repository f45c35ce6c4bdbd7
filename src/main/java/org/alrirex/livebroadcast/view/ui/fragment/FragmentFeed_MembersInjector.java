/*
 * Assigns FragmentFeed's presenter field from a Provider. injectMembers asks the provider for a
 * value on each call, while the static injectPresenter lets callers assign a presenter directly.
 */
package org.alrirex.livebroadcast.view.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.alrirex.livebroadcast.view.presenter.IPresenterFeed;

public final class FragmentFeed_MembersInjector implements MembersInjector<FragmentFeed> {
  private final Provider<IPresenterFeed> presenterProvider;

  public FragmentFeed_MembersInjector(Provider<IPresenterFeed> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FragmentFeed> create(Provider<IPresenterFeed> presenterProvider) {
    return new FragmentFeed_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FragmentFeed instance) {
    // The provider decides whether repeated injections receive the same presenter instance or a
    // new one.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(FragmentFeed instance, IPresenterFeed presenter) {
    instance.presenter = presenter;
  }
}
