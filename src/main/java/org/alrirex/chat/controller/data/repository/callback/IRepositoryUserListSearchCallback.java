/*
 * InteractorDialogCreate implements this and passes the flag on to setUserHaveFriends.
 */
package org.alrirex.chat.controller.data.repository.callback;

public interface IRepositoryUserListSearchCallback {

    void onDataLoaded(boolean isWeHaveFriends);

}
