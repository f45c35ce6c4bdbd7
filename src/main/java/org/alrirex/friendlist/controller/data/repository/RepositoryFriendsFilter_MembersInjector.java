/*
 * Fills the count cache and the weak reference to the library listener in a
 * RepositoryFriendsFilter. Each injectMembers call pulls a fresh value from both providers, the
 * count cache first, and passes each value to a static setter that writes the package-visible
 * field. The setters can also be called on their own to supply a value without a provider. create
 * simply wraps the constructor.
 */
package org.alrirex.friendlist.controller.data.repository;

import dagger.MembersInjector;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

import org.alrirex.friendlist.ILibFriendlistListener;
import org.alrirex.friendlist.controller.data.memorycache.ICacheFriendsFilter;

public final class RepositoryFriendsFilter_MembersInjector implements MembersInjector<RepositoryFriendsFilter> {

    /**
     * Providers are kept rather than values, so each injection asks them again.
     */
    private final Provider<ICacheFriendsFilter> cacheFriendFilterProvider;
    private final Provider<WeakReference<ILibFriendlistListener>> refLibListenerProvider;

    public RepositoryFriendsFilter_MembersInjector(Provider<ICacheFriendsFilter> cacheFriendFilterProvider, Provider<WeakReference<ILibFriendlistListener>> refLibListenerProvider) {
        this.cacheFriendFilterProvider = cacheFriendFilterProvider;
        this.refLibListenerProvider = refLibListenerProvider;
    }

    public static MembersInjector<RepositoryFriendsFilter> create(Provider<ICacheFriendsFilter> cacheFriendFilterProvider, Provider<WeakReference<ILibFriendlistListener>> refLibListenerProvider) {
        return new RepositoryFriendsFilter_MembersInjector( cacheFriendFilterProvider, refLibListenerProvider);
    }

    @Override
    public void injectMembers(RepositoryFriendsFilter instance) {
        injectCacheFriendFilter(instance, cacheFriendFilterProvider.get());
        injectRefLibListener(instance, refLibListenerProvider.get());
    }

    public static void injectCacheFriendFilter(RepositoryFriendsFilter instance, ICacheFriendsFilter cacheFriendFilter) {
        instance.cacheFriendFilter = cacheFriendFilter;
    }

    /**
     * Stores the weak reference as given; the repository calls get on it for each request.
     */
    public static void injectRefLibListener(RepositoryFriendsFilter instance, WeakReference<ILibFriendlistListener> refLibListener) {
        instance.refLibListener = refLibListener;
    }

}
