/*
 * Exposes FriendlistModule.repositoryFriendsFilter as a Factory. create only stores the module,
 * and nothing is built until get, which returns a new RepositoryFriendsFilter on each call unless
 * the component memoizes it.
 */
package org.alrirex.friendlist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.alrirex.friendlist.controller.data.repository.IRepositoryFriendsFilter;

public final class FriendlistModule_RepositoryFriendsFilterFactory implements Factory<IRepositoryFriendsFilter> {
    private final FriendlistModule module;

    public FriendlistModule_RepositoryFriendsFilterFactory(FriendlistModule module) {
        this.module = module;
    }

    /**
     * A null result from the module becomes a NullPointerException carrying the message below
     * instead of reaching callers.
     */
    public IRepositoryFriendsFilter get() {
        return Preconditions.checkNotNull(module.repositoryFriendsFilter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static FriendlistModule_RepositoryFriendsFilterFactory create(FriendlistModule module) {
        return new FriendlistModule_RepositoryFriendsFilterFactory(module);
    }

    public static IRepositoryFriendsFilter proxyRepositoryFriendsFilter(FriendlistModule instance) {
        return Preconditions.checkNotNull(instance.repositoryFriendsFilter(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
