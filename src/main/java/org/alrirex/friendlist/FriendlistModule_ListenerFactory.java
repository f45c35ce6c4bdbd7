/*
 * Exposes FriendlistModule.listener as a Factory. Unlike the other factories, every get returns
 * the same WeakReference field, so the value is shared even without memoization.
 */
package org.alrirex.friendlist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.lang.ref.WeakReference;

public final class FriendlistModule_ListenerFactory implements Factory<WeakReference<ILibFriendlistListener>> {
    private final FriendlistModule module;

    public FriendlistModule_ListenerFactory(FriendlistModule module) {
        this.module = module;
    }

    /**
     * The check covers only the reference object itself; the listener inside it may still be null
     * or already collected.
     */
    public WeakReference<ILibFriendlistListener> get() {
        return Preconditions.checkNotNull(module.listener(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static FriendlistModule_ListenerFactory create(FriendlistModule module) {
        return new FriendlistModule_ListenerFactory(module);
    }

    public static WeakReference<ILibFriendlistListener> proxyListener(FriendlistModule instance) {
        return Preconditions.checkNotNull(instance.listener(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
