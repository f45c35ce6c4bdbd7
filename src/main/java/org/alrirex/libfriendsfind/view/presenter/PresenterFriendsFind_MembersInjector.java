/*
 * Sets the presenter's four dependencies from providers: each injectMembers call asks every
 * provider for one value and writes it into the matching package-private field, in the order
 * search repository, cache, mutual-friends repository, library listener reference. Each static
 * inject method does a single assignment and can be called on its own; create is a factory that
 * only calls the constructor.
 */
package org.alrirex.libfriendsfind.view.presenter;

import dagger.MembersInjector;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

import org.alrirex.libfriendsfind.ILibFriendsFindListener;
import org.alrirex.libfriendsfind.data.memorycache.ICacheFriendsFind;
import org.alrirex.libfriendsfind.data.repository.IRepositoryFriendsFind;
import org.alrirex.libfriendsfind.data.repository.IRepositoryFriendsMutual;

public final class PresenterFriendsFind_MembersInjector implements MembersInjector<PresenterFriendsFind> {
	/**
	 * Providers are stored rather than their values, so each injection gets whatever a provider
	 * returns at that moment.
	 */
	private final Provider<IRepositoryFriendsFind> repositoryFriendFindProvider;
	private final Provider<ICacheFriendsFind> cacheFriendFindProvider;
	private final Provider<IRepositoryFriendsMutual> repositoryFriendsMutualProvider;
	private final Provider<WeakReference<ILibFriendsFindListener>> refLibListenerProvider;

	public PresenterFriendsFind_MembersInjector(
			Provider<IRepositoryFriendsFind> repositoryFriendFindProvider,
			Provider<ICacheFriendsFind> cacheFriendFindProvider,
			Provider<IRepositoryFriendsMutual> repositoryFriendsMutualProvider,
			Provider<WeakReference<ILibFriendsFindListener>> refLibListenerProvider) {
		this.repositoryFriendFindProvider = repositoryFriendFindProvider;
		this.cacheFriendFindProvider = cacheFriendFindProvider;
		this.repositoryFriendsMutualProvider = repositoryFriendsMutualProvider;
		this.refLibListenerProvider = refLibListenerProvider;
	}

	public static MembersInjector<PresenterFriendsFind> create(
			Provider<IRepositoryFriendsFind> repositoryFriendFindProvider,
			Provider<ICacheFriendsFind> cacheFriendFindProvider,
			Provider<IRepositoryFriendsMutual> repositoryFriendsMutualProvider,
			Provider<WeakReference<ILibFriendsFindListener>> refLibListenerProvider) {
		return
				new PresenterFriendsFind_MembersInjector(
						repositoryFriendFindProvider,
						cacheFriendFindProvider,
						repositoryFriendsMutualProvider,
						refLibListenerProvider);
	}

	@Override
	public void injectMembers(PresenterFriendsFind instance) {
		injectRepositoryFriendFind(instance, repositoryFriendFindProvider.get());
		injectCacheFriendFind(instance, cacheFriendFindProvider.get());
		injectRepositoryFriendsMutual(instance, repositoryFriendsMutualProvider.get());
		injectRefLibListener(instance, refLibListenerProvider.get());
	}

	public static void injectRepositoryFriendFind(
			PresenterFriendsFind instance, IRepositoryFriendsFind repositoryFriendFind) {
		instance.repositoryFriendFind = repositoryFriendFind;
	}

	public static void injectCacheFriendFind(
			PresenterFriendsFind instance, ICacheFriendsFind cacheFriendFind) {
		instance.cacheFriendFind = cacheFriendFind;
	}

	public static void injectRepositoryFriendsMutual(
			PresenterFriendsFind instance,
			IRepositoryFriendsMutual repositoryFriendsMutual) {
		instance.repositoryFriendsMutual = repositoryFriendsMutual;
	}

	/**
	 * Stores the weak reference itself, so the presenter gets null from get() once the library
	 * listener has been collected.
	 */
	public static void injectRefLibListener(
			PresenterFriendsFind instance,
			WeakReference<ILibFriendsFindListener> refLibListener) {
		instance.refLibListener = refLibListener;
	}
}
