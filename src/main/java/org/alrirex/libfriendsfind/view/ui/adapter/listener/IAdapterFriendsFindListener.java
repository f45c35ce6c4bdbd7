/*
 * Callbacks from the friends list adapter to its host for data requests, taps and link copying.
 */
package org.alrirex.libfriendsfind.view.ui.adapter.listener;

public interface IAdapterFriendsFindListener {

    void onRequestData(int position);

    void onClickUser(long userId);

    void onClickUserAdd(long userId, boolean active, boolean confirmed);

    void onClickLinkCopy();
}
