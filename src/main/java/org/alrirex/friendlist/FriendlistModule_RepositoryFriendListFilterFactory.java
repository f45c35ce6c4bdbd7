/*
 * Adapts FriendlistModule.repositoryFriendListFilter to a Factory. get forwards to the module on
 * every call and produces a fresh RepositoryFriendListFilter each time; the component's
 * DoubleCheck wrapper is what makes the presenter share one.
 */
package org.alrirex.friendlist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.alrirex.friendlist.controller.data.repository.IRepositoryFriendListFilter;

public final class FriendlistModule_RepositoryFriendListFilterFactory implements Factory<IRepositoryFriendListFilter> {
    private final FriendlistModule module;

    public FriendlistModule_RepositoryFriendListFilterFactory(FriendlistModule module) {
        this.module = module;
    }

    public IRepositoryFriendListFilter get() {
        return Preconditions.checkNotNull(module.repositoryFriendListFilter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static FriendlistModule_RepositoryFriendListFilterFactory create(FriendlistModule module) {
        return new FriendlistModule_RepositoryFriendListFilterFactory(module);
    }

    /**
     * Static entry point that needs only a module instance, not a factory, and applies the same
     * non-null check as get.
     */
    public static IRepositoryFriendListFilter proxyRepositoryFriendListFilter(FriendlistModule instance) {
        return Preconditions.checkNotNull(instance.repositoryFriendListFilter(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
