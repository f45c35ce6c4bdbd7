/*
 * Navigation contract for showing the friend list inside a given container layout.
 */
package org.alrirex.libfriendsfind;

import androidx.fragment.app.FragmentManager;

public interface INavigatorFriendsFind {

    void openFriendlist(FragmentManager fragmentManager, int layoutId);

}
