/*
 * Callback run after the cached friend counts change.
 */
package org.alrirex.friendlist.controller.data.memorycache.listener;

public interface ICacheFriendsFilterListener {

    void onUpdate();
}
