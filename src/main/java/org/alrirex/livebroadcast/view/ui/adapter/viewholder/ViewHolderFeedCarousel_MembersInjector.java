/*
 * Fills the presenter field of a ViewHolderFeedCarousel as a Dagger MembersInjector. Each
 * injectMembers call asks the provider for a presenter and assigns it directly, so the field must
 * be reachable from this package.
 */
package org.alrirex.livebroadcast.view.ui.adapter.viewholder;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.alrirex.livebroadcast.view.presenter.IPresenterFeedCarousel;

@SuppressWarnings("WeakerAccess")
public final class ViewHolderFeedCarousel_MembersInjector implements MembersInjector<ViewHolderFeedCarousel> {
	private final Provider<IPresenterFeedCarousel> presenterProvider;

	public ViewHolderFeedCarousel_MembersInjector(Provider<IPresenterFeedCarousel> presenterProvider) {
		this.presenterProvider = presenterProvider;
	}

	public static MembersInjector<ViewHolderFeedCarousel> create(Provider<IPresenterFeedCarousel> presenterProvider) {
		return new ViewHolderFeedCarousel_MembersInjector(presenterProvider);
	}

	@Override
	public void injectMembers(ViewHolderFeedCarousel instance) {
		injectPresenter(instance, presenterProvider.get());
	}

	/**
	 * Static, so the assignment can also be made without a provider, with any presenter the caller
	 * already holds.
	 */
	public static void injectPresenter(ViewHolderFeedCarousel instance, IPresenterFeedCarousel presenter) {
		instance.presenter = presenter;
	}
}
