/*
 * Dagger MembersInjector that assigns the feed presenter to ViewHolderFeedPostCreate.
 * injectMembers takes one value from the provider per call and writes it straight into the
 * holder's package-visible field.
 */
package org.alrirex.livebroadcast.view.ui.adapter.viewholder;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.alrirex.livebroadcast.view.presenter.IPresenterFeed;

@SuppressWarnings("WeakerAccess")
public final class ViewHolderFeedPostCreate_MembersInjector implements MembersInjector<ViewHolderFeedPostCreate> {
	private final Provider<IPresenterFeed> presenterFeedProvider;

	public ViewHolderFeedPostCreate_MembersInjector(Provider<IPresenterFeed> presenterFeedProvider) {
		this.presenterFeedProvider = presenterFeedProvider;
	}

	public static MembersInjector<ViewHolderFeedPostCreate> create(Provider<IPresenterFeed> presenterFeedProvider) {
		return new ViewHolderFeedPostCreate_MembersInjector(presenterFeedProvider);
	}

	@Override
	public void injectMembers(ViewHolderFeedPostCreate instance) {
		injectPresenterFeed(instance, presenterFeedProvider.get());
	}

	/**
	 * Usable on its own to set a presenter the caller already has, without going through a
	 * provider.
	 */
	public static void injectPresenterFeed(ViewHolderFeedPostCreate instance, IPresenterFeed presenterFeed) {
		instance.presenterFeed = presenterFeed;
	}
}
