/*
 * Opens the friend list inside the given container of a FragmentManager.
 */
package org.alrirex.friendlist;

import androidx.fragment.app.FragmentManager;

public interface INavigatorFriendlist {
    void openFriendlist(FragmentManager fragmentManager, int containerId);
}
