/*
 * Dagger MembersInjector for ViewHolderFeedPostText that fills two fields: the shared presenter
 * declared in ViewHolderPostBase and this class's own text-post presenter. The base field is
 * written through the base injector first, then the subclass field, each from its own provider on
 * every injectMembers call.
 */
package org.alrirex.livebroadcast.view.ui.adapter.viewholder;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.alrirex.livebroadcast.view.presenter.IPresenterFeedPostText;
import org.alrirex.livebroadcast.view.presenter.IPresenterFeedPostTextBase;

@SuppressWarnings("WeakerAccess")
public final class ViewHolderFeedPostText_MembersInjector implements MembersInjector<ViewHolderFeedPostText> {

	private final Provider<IPresenterFeedPostTextBase> presenterProvider;
	private final Provider<IPresenterFeedPostText> presenterFeedPostTextProvider;

	public ViewHolderFeedPostText_MembersInjector(Provider<IPresenterFeedPostTextBase> presenterProvider,
			Provider<IPresenterFeedPostText> presenterFeedPostTextProvider) {
		this.presenterProvider = presenterProvider;
		this.presenterFeedPostTextProvider = presenterFeedPostTextProvider;
	}

	public static MembersInjector<ViewHolderFeedPostText> create(
			Provider<IPresenterFeedPostTextBase> presenterProvider,
			Provider<IPresenterFeedPostText> presenterFeedPostTextProvider) {
		return new ViewHolderFeedPostText_MembersInjector(
				presenterProvider,
				presenterFeedPostTextProvider);
	}

	@Override
	public void injectMembers(ViewHolderFeedPostText instance) {
		ViewHolderPostBase_MembersInjector.injectPresenter(
				instance,
				presenterProvider.get());
		injectPresenterFeedPostText(instance, presenterFeedPostTextProvider.get());
	}

	/**
	 * Static helper that writes only the subclass field and leaves the base presenter untouched.
	 */
	public static void injectPresenterFeedPostText(ViewHolderFeedPostText instance,
			IPresenterFeedPostText presenterFeedPostText) {
		instance.presenterFeedPostText = presenterFeedPostText;
	}
}
