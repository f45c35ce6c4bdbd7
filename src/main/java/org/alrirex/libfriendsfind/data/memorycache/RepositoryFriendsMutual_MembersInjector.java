/*
 * Fills the two injected fields of RepositoryFriendsMutual. injectMembers takes one value from
 * each provider per call and passes it to the static helpers, which can also set a single field on
 * their own. The helpers assign the package-private fields directly, so this class must stay in
 * the same package as RepositoryFriendsMutual.
 */
package org.alrirex.libfriendsfind.data.memorycache;

import dagger.MembersInjector;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

import org.alrirex.libfriendsfind.ILibFriendsFindListener;

public final class RepositoryFriendsMutual_MembersInjector implements MembersInjector<RepositoryFriendsMutual> {
    private final Provider<ICacheFriendsFind> cacheUserListProvider;
    private final Provider<WeakReference<ILibFriendsFindListener>> refLibListenerProvider;

    public RepositoryFriendsMutual_MembersInjector(Provider<ICacheFriendsFind> cacheUserListProvider, Provider<WeakReference<ILibFriendsFindListener>> refLibListenerProvider) {
        this.cacheUserListProvider = cacheUserListProvider;
        this.refLibListenerProvider = refLibListenerProvider;
    }

    public static MembersInjector<RepositoryFriendsMutual> create(Provider<ICacheFriendsFind> cacheUserListProvider, Provider<WeakReference<ILibFriendsFindListener>> refLibListenerProvider) {
        return new RepositoryFriendsMutual_MembersInjector(cacheUserListProvider, refLibListenerProvider);
    }

    @Override
    public void injectMembers(RepositoryFriendsMutual instance) {
        // The providers are asked again on every call, so instances are shared only if their
        // bindings make them so.
        injectCacheUserList(instance, cacheUserListProvider.get());
        injectRefLibListener(instance, refLibListenerProvider.get());
    }

    public static void injectCacheUserList(RepositoryFriendsMutual instance, ICacheFriendsFind cacheUserList) {
        instance.cacheUserList = cacheUserList;
    }

    public static void injectRefLibListener(RepositoryFriendsMutual instance, WeakReference<ILibFriendsFindListener> refLibListener) {
        instance.refLibListener = refLibListener;
    }
}
