/*
 * Fills the two injected fields of a RepositoryFriendListFilter: the list cache and the weak
 * reference to the library listener. injectMembers takes one value from each provider per call and
 * hands it to the matching static setter, which assigns the package-visible field directly. The
 * cache is set before the listener reference. create is a static factory that does the same as the
 * constructor.
 */
package org.alrirex.friendlist.controller.data.repository;

import dagger.MembersInjector;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

import org.alrirex.friendlist.ILibFriendlistListener;
import org.alrirex.friendlist.controller.data.memorycache.ICacheFriendListFilter;

public final class RepositoryFriendListFilter_MembersInjector implements MembersInjector<RepositoryFriendListFilter> {

    /**
     * Queried on every injectMembers call, not once at construction.
     */
    private final Provider<ICacheFriendListFilter> cacheFriendListProvider;
    private final Provider<WeakReference<ILibFriendlistListener>> refLibListenerProvider;

    public RepositoryFriendListFilter_MembersInjector(Provider<ICacheFriendListFilter> cacheFriendListProvider, Provider<WeakReference<ILibFriendlistListener>> refLibListenerProvider) {
        this.cacheFriendListProvider = cacheFriendListProvider;
        this.refLibListenerProvider = refLibListenerProvider;
    }

    public static MembersInjector<RepositoryFriendListFilter> create(Provider<ICacheFriendListFilter> cacheFriendListProvider, Provider<WeakReference<ILibFriendlistListener>> refLibListenerProvider) {
        return new RepositoryFriendListFilter_MembersInjector( cacheFriendListProvider, refLibListenerProvider);
    }

    @Override
    public void injectMembers(RepositoryFriendListFilter instance) {
        injectCacheFriendList(instance, cacheFriendListProvider.get());
        injectRefLibListener(instance, refLibListenerProvider.get());
    }

    /**
     * Static setters let a caller assign a single field without going through the providers.
     */
    public static void injectCacheFriendList(RepositoryFriendListFilter instance, ICacheFriendListFilter cacheFriendList) {
        instance.cacheFriendList = cacheFriendList;
    }

    public static void injectRefLibListener(RepositoryFriendListFilter instance, WeakReference<ILibFriendlistListener> refLibListener) {
        instance.refLibListener = refLibListener;
    }

}
