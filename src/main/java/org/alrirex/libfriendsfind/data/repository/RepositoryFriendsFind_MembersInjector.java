/*
 * Fills the two injected fields of RepositoryFriendsFind. injectMembers takes one value from each
 * provider per call and passes it to the static helpers, which can also set a single field on
 * their own. The helpers assign the package-private fields directly, so this class must stay in
 * the same package as RepositoryFriendsFind.
 */
package org.alrirex.libfriendsfind.data.repository;

import dagger.MembersInjector;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

import org.alrirex.libfriendsfind.ILibFriendsFindListener;
import org.alrirex.libfriendsfind.data.memorycache.ICacheFriendsFind;

public final class RepositoryFriendsFind_MembersInjector implements MembersInjector<RepositoryFriendsFind> {
    private final Provider<ICacheFriendsFind> cacheUserListProvider;
    private final Provider<WeakReference<ILibFriendsFindListener>> refLibListenerProvider;

    public RepositoryFriendsFind_MembersInjector(Provider<ICacheFriendsFind> cacheUserListProvider, Provider<WeakReference<ILibFriendsFindListener>> refLibListenerProvider) {
        this.cacheUserListProvider = cacheUserListProvider;
        this.refLibListenerProvider = refLibListenerProvider;
    }

    public static MembersInjector<RepositoryFriendsFind> create(Provider<ICacheFriendsFind> cacheUserListProvider, Provider<WeakReference<ILibFriendsFindListener>> refLibListenerProvider) {
        return new RepositoryFriendsFind_MembersInjector(cacheUserListProvider, refLibListenerProvider);
    }

    @Override
    public void injectMembers(RepositoryFriendsFind instance) {
        // The providers are asked again on every call, so instances are shared only if their
        // bindings make them so.
        injectCacheUserList(instance, cacheUserListProvider.get());
        injectRefLibListener(instance, refLibListenerProvider.get());
    }

    public static void injectCacheUserList(RepositoryFriendsFind instance, ICacheFriendsFind cacheUserList) {
        instance.cacheUserList = cacheUserList;
    }

    public static void injectRefLibListener(RepositoryFriendsFind instance, WeakReference<ILibFriendsFindListener> refLibListener) {
        instance.refLibListener = refLibListener;
    }
}
