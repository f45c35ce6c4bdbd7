/*
 * Wraps FriendlistModule.cacheFriendsFilter as a Factory. Each get returns a new
 * CacheFriendsFilter from the module, and DaggerFriendlistComponent's DoubleCheck wrapper turns
 * that into one shared instance.
 */
package org.alrirex.friendlist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.alrirex.friendlist.controller.data.memorycache.ICacheFriendsFilter;

public final class FriendlistModule_CacheFriendsFilterFactory implements Factory<ICacheFriendsFilter> {
    private final FriendlistModule module;

    public FriendlistModule_CacheFriendsFilterFactory(FriendlistModule module) {
        this.module = module;
    }

    /**
     * A null result is turned into a NullPointerException carrying the message below, so the
     * component never hands out null.
     */
    public ICacheFriendsFilter get() {
        return Preconditions.checkNotNull(module.cacheFriendsFilter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static FriendlistModule_CacheFriendsFilterFactory create(FriendlistModule module) {
        return new FriendlistModule_CacheFriendsFilterFactory(module);
    }

    public static ICacheFriendsFilter proxyCacheFriendsFilter(FriendlistModule instance) {
        return Preconditions.checkNotNull(instance.cacheFriendsFilter(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
