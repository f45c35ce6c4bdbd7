/*
 * Opens the friend list by replacing whatever fragment fills the given container with a new
 * FragmentFriendsFind.
 */
package org.alrirex.libfriendsfind;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import org.alrirex.libfriendsfind.view.ui.fragment.FragmentFriendsFind;

class NavigatorFriendsFind implements INavigatorFriendsFind {

    @Override
    public void openFriendlist(FragmentManager fragmentManager, int layoutId) {
        Fragment fragment = new FragmentFriendsFind();
        // commit() schedules the transaction rather than running it at once.
        fragmentManager.beginTransaction()
            .replace(layoutId, fragment)
            .commit();
    }
}
