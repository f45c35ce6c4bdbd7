/*
 * Adapts FriendlistModule.cacheFriendListFilter to a Factory so the component can wrap it in
 * DoubleCheck. get calls the module every time, so any caching comes from that wrapper.
 */
package org.alrirex.friendlist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.alrirex.friendlist.controller.data.memorycache.ICacheFriendListFilter;

public final class FriendlistModule_CacheFriendListFilterFactory implements Factory<ICacheFriendListFilter> {
    private final FriendlistModule module;

    public FriendlistModule_CacheFriendListFilterFactory(FriendlistModule module) {
        this.module = module;
    }

    public ICacheFriendListFilter get() {
        return Preconditions.checkNotNull(module.cacheFriendListFilter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static FriendlistModule_CacheFriendListFilterFactory create(FriendlistModule module) {
        return new FriendlistModule_CacheFriendListFilterFactory(module);
    }

    /**
     * Calls the provides method directly on a given module without creating a factory. Like get,
     * it throws NullPointerException with the message if the method returns null.
     */
    public static ICacheFriendListFilter proxyCacheFriendListFilter(FriendlistModule instance) {
        return Preconditions.checkNotNull(instance.cacheFriendListFilter(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
