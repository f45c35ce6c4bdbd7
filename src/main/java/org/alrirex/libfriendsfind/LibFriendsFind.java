/*
 * Entry point that builds a component from the host listener, injects its navigator, and opens the
 * friend list in a container.
 */
package org.alrirex.libfriendsfind;

import androidx.fragment.app.FragmentManager;

import javax.inject.Inject;

public class LibFriendsFind {

    /**
     * Static, so each new LibFriendsFind replaces the component that other classes reach through
     * getComponent; until the first construction it is null.
     */
    private static FriendsFindComponent component;

    @Inject
    INavigatorFriendsFind navigator;


    public LibFriendsFind(ILibFriendsFindListener listener){
        component = buildComponent(listener);
        getComponent().inject(this);
    }

    private FriendsFindComponent buildComponent(ILibFriendsFindListener listener){
        return DaggerFriendsFindComponent.builder()
            .friendsFindModule(new FriendsFindModule(listener))
            .build();
    }



    public void open(FragmentManager fragmentManager, int layoutId){
        navigator.openFriendlist(fragmentManager, layoutId);
    }




    public static FriendsFindComponent getComponent() {
        return component;
    }
}
