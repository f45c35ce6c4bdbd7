/*
 * Calls the presenter makes into its view: new list data, clear-button visibility and hiding the
 * filter hint.
 */
package org.alrirex.libfriendsfind.view.presenter.listener;

import java.util.ArrayList;

import org.alrirex.model.User;

public interface IPresenterFriendsFindListener {

	void updateList(ArrayList<User> data);
	void setButtonClearVisible(boolean visible);
	void hideFilterHint();
}
