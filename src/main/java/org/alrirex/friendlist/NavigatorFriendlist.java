/*
 * Shows the friends list by replacing whatever fragment sits in the given container with a new
 * FragmentFriendList; each call builds a fresh fragment and commits the transaction.
 */
package org.alrirex.friendlist;

import androidx.fragment.app.FragmentManager;

import org.alrirex.friendlist.view.ui.fragment.FragmentFriendList;

class NavigatorFriendlist implements  INavigatorFriendlist {

    @Override
    public void openFriendlist(FragmentManager fm, int containerId) {
        // --------------------------------------------------------------------------------------------
        // open friends list
        fm
                .beginTransaction()
                .replace(containerId, new FragmentFriendList())
                .commit();
    }
}
