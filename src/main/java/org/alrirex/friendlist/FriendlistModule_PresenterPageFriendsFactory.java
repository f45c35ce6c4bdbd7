/*
 * Wraps FriendlistModule.presenterPageFriends as a Factory for the component. Each get returns a
 * new PresenterPageFriends from the module; the component memoizes it, so FragmentFriendList
 * receives one presenter per component.
 */
package org.alrirex.friendlist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.alrirex.friendlist.view.presenter.IPresenterPageFriends;

public final class FriendlistModule_PresenterPageFriendsFactory implements Factory<IPresenterPageFriends> {
    private final FriendlistModule module;

    public FriendlistModule_PresenterPageFriendsFactory(FriendlistModule module) {
        this.module = module;
    }

    /**
     * Throws NullPointerException with the given message if the module method ever returns null.
     */
    public IPresenterPageFriends get() {
        return Preconditions.checkNotNull(module.presenterPageFriends(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static FriendlistModule_PresenterPageFriendsFactory create(FriendlistModule module) {
        return new FriendlistModule_PresenterPageFriendsFactory(module);
    }

    public static IPresenterPageFriends proxyPresenterPageFriends(FriendlistModule instance) {
        return Preconditions.checkNotNull(instance.presenterPageFriends(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
