/*
 * Turns FriendlistModule.navigatorFriendlist into a Factory. get makes a new NavigatorFriendlist
 * on each call, and the component's DoubleCheck keeps only the first.
 */
package org.alrirex.friendlist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FriendlistModule_NavigatorFriendlistFactory implements Factory<INavigatorFriendlist> {
    private final FriendlistModule module;

    public FriendlistModule_NavigatorFriendlistFactory(FriendlistModule module) {
        this.module = module;
    }

    public INavigatorFriendlist get() {
        return Preconditions.checkNotNull(module.navigatorFriendlist(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static FriendlistModule_NavigatorFriendlistFactory create(FriendlistModule module) {
        return new FriendlistModule_NavigatorFriendlistFactory(module);
    }

    /**
     * Static path that skips the factory object and calls the module directly, with the same null
     * check as get.
     */
    public static INavigatorFriendlist proxyNavigatorFriendlist(FriendlistModule instance) {
        return Preconditions.checkNotNull(instance.navigatorFriendlist(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
