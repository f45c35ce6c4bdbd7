/*
 * Fills the navigator field of a LibFriendlist: injectMembers takes one INavigatorFriendlist from
 * the provider each time it runs and passes it to injectNavigator, which writes the field
 * directly.
 */
package org.alrirex.friendlist;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LibFriendlist_MembersInjector implements MembersInjector<LibFriendlist> {

    private final Provider<INavigatorFriendlist> navigatorProvider;

    public LibFriendlist_MembersInjector(Provider<INavigatorFriendlist> navigatorProvider) {
        this.navigatorProvider = navigatorProvider;
    }

    public static MembersInjector<LibFriendlist> create(Provider<INavigatorFriendlist> navigatorProvider) {
        return new LibFriendlist_MembersInjector( navigatorProvider);
    }

    @Override
    public void injectMembers(LibFriendlist instance) {
        injectNavigator(instance, navigatorProvider.get());
    }

    /**
     * Static, so a caller that already holds a navigator can assign it without a provider.
     */
    public static void injectNavigator(LibFriendlist instance, INavigatorFriendlist navigator) {
        instance.navigator = navigator;
    }

}
