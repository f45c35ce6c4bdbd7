/*
 * Actions for one user search row: setPosition binds the row, updateData refreshes it, and
 * openProfile or setUserSelected act on a position.
 */
package org.alrirex.chat.controller.interactor;

import org.alrirex.chat.controller.interactor.callback.IInteractorUsersSearchItemCallback;

public interface IInteractorUsersSearchItem {

    void setCallback(IInteractorUsersSearchItemCallback interactorUsersSearchItemCallback);
    void setPosition(int position);
    void updateData();
    void openProfile(int position);
    void setUserSelected(int position);


}
