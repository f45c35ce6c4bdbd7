/*
 * Receives the presenter's output for the friends page: clear-button visibility and the user list.
 */
package org.alrirex.friendlist.view.presenter.listener;

import java.util.ArrayList;

import org.alrirex.model.User;

public interface IPresenterPageFriendsListener {
    void setButtonClearVisible(boolean visible);
    void updateList(ArrayList<User> data);
}
