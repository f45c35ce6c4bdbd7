/*
 * Delivers a loaded UserObject to a search item, and asks for a profile by user id.
 */
package org.alrirex.chat.controller.interactor.callback;

import org.alrirex.chat.model.UserObject;

public interface IInteractorUsersSearchItemCallback {
	void onDataLoaded(UserObject UserObject);

	void onProfileOpen(long id);
}
