/*
 * Callback run each time addData handles a page, empty or not.
 */
package org.alrirex.friendlist.controller.data.memorycache.listener;

public interface ICacheFriendsListFilterListener {

    void onUpdate();
}
