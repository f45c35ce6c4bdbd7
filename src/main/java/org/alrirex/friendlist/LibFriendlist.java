/*
 * Entry point to the library. The constructor builds a component from the listener, stores it
 * statically and injects its own navigator; open then hands the FragmentManager and container id
 * to that navigator.
 */
package org.alrirex.friendlist;

import androidx.fragment.app.FragmentManager;

import javax.inject.Inject;

public class LibFriendlist {
    /**
     * Static so getComponent works without an instance. It is null until the first LibFriendlist
     * is made and is replaced by each later one.
     */
    private static FriendlistComponent component;
    @Inject
    INavigatorFriendlist navigator;

    public LibFriendlist(ILibFriendlistListener refListener) {
        component = buildComponent(refListener);
        // Must come after the assignment, since injection goes through getComponent.
        getComponent().inject(LibFriendlist.this);
    }

    private FriendlistComponent buildComponent(ILibFriendlistListener refListener) {
        return DaggerFriendlistComponent.builder()
                .friendlistModule(new org.alrirex.friendlist.FriendlistModule(refListener))
                .build();
    }

    public void open(FragmentManager fragmentManager, int containerId) {
        navigator.openFriendlist(fragmentManager, containerId);
    }

    public static FriendlistComponent getComponent() {
        return component;
    }
}
