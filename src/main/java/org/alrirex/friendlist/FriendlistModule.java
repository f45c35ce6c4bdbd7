/*
 * Supplies the objects the component hands out. Each @Singleton method builds a fresh concrete
 * implementation behind its interface, and the component calls each one at most once. The listener
 * passed to the constructor is held only through a WeakReference, which every consumer receives as
 * the same object.
 */
package org.alrirex.friendlist;

import dagger.Provides;

import java.lang.ref.WeakReference;

import javax.inject.Singleton;

import org.alrirex.friendlist.controller.data.memorycache.CacheFriendsFilter;
import org.alrirex.friendlist.controller.data.memorycache.CacheFriendsListFilter;
import org.alrirex.friendlist.controller.data.memorycache.ICacheFriendListFilter;
import org.alrirex.friendlist.controller.data.memorycache.ICacheFriendsFilter;
import org.alrirex.friendlist.controller.data.repository.IRepositoryFriendListFilter;
import org.alrirex.friendlist.controller.data.repository.IRepositoryFriendsFilter;
import org.alrirex.friendlist.controller.data.repository.RepositoryFriendListFilter;
import org.alrirex.friendlist.controller.data.repository.RepositoryFriendsFilter;
import org.alrirex.friendlist.view.presenter.IPresenterPageFriends;
import org.alrirex.friendlist.view.presenter.PresenterPageFriends;

@dagger.Module
class FriendlistModule {
    /**
     * Weak so that the module, and everything holding this reference, does not keep the listener
     * alive. Readers must call get and handle null once the listener has been collected.
     */
    private final WeakReference<ILibFriendlistListener> refListener;

    /**
     * A null listener still yields a non-null WeakReference whose get returns null, so the null
     * checks in the factories do not catch it.
     */
    public FriendlistModule(ILibFriendlistListener refListener) {
        this.refListener = new WeakReference<>(refListener);
    }

    @Singleton
    @Provides
    INavigatorFriendlist navigatorFriendlist() {
        return new NavigatorFriendlist();
    }

    @Singleton
    @Provides
    ICacheFriendListFilter cacheFriendListFilter() {
        return new CacheFriendsListFilter();
    }

    @Singleton
    @Provides
    ICacheFriendsFilter cacheFriendsFilter() {
        return new CacheFriendsFilter();
    }

    @Singleton
    @Provides
    IRepositoryFriendsFilter repositoryFriendsFilter() {
        return new RepositoryFriendsFilter();
    }

    @Singleton
    @Provides
    IRepositoryFriendListFilter repositoryFriendListFilter() {
        return new RepositoryFriendListFilter();
    }

    @Singleton
    @Provides
    IPresenterPageFriends presenterPageFriends() {
        return new PresenterPageFriends();
    }

    @Singleton
    @Provides
    WeakReference<ILibFriendlistListener> listener() {
        return refListener;
    }
}
