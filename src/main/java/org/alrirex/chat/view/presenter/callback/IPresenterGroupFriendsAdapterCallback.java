/*
 * Declares one ranged update given by a start position and an item count.
 */
package org.alrirex.chat.view.presenter.callback;

public interface IPresenterGroupFriendsAdapterCallback {
    void updateData(int startPos, int itemCount);
}
