/*
 * Dagger MembersInjector for ViewHolderFeedPostCard that fills two presenter fields, one declared
 * by ViewHolderPostBase and one by the card class itself. Each injectMembers call draws a value
 * from each provider; whether those are shared instances depends on the providers.
 */
package org.alrirex.livebroadcast.view.ui.adapter.viewholder;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.alrirex.livebroadcast.view.presenter.IPresenterFeedPostCard;
import org.alrirex.livebroadcast.view.presenter.IPresenterFeedPostTextBase;

@SuppressWarnings("WeakerAccess")
public final class ViewHolderFeedPostCard_MembersInjector implements MembersInjector<ViewHolderFeedPostCard> {
	private final Provider<IPresenterFeedPostTextBase> presenterProvider;
	private final Provider<IPresenterFeedPostCard> cardPresenterProvider;

	public ViewHolderFeedPostCard_MembersInjector(Provider<IPresenterFeedPostTextBase> presenterProvider,
			Provider<IPresenterFeedPostCard> cardPresenterProvider) {
		this.presenterProvider = presenterProvider;
		this.cardPresenterProvider = cardPresenterProvider;
	}

	public static MembersInjector<ViewHolderFeedPostCard> create(
			Provider<IPresenterFeedPostTextBase> presenterProvider,
			Provider<IPresenterFeedPostCard> cardPresenterProvider) {
		return new ViewHolderFeedPostCard_MembersInjector(
				presenterProvider,
				cardPresenterProvider);
	}

	@Override
	public void injectMembers(ViewHolderFeedPostCard instance) {
		// The base class field is set first through the base injector, then this class's own
		// field, following the class hierarchy from parent to child.
		ViewHolderPostBase_MembersInjector.injectPresenter(
				instance,
				presenterProvider.get());
		injectPresenter(instance, cardPresenterProvider.get());
	}

	public static void injectPresenter(ViewHolderFeedPostCard instance, IPresenterFeedPostCard presenter) {
		instance.presenter = presenter;
	}
}
