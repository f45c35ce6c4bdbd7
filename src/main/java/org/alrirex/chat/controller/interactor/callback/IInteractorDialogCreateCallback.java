/*
 * Tells dialog creation whether the user has friends and when loading has finished.
 */
package org.alrirex.chat.controller.interactor.callback;

public interface IInteractorDialogCreateCallback {
	void setUserHaveFriends(boolean bool);

	void onDataLoaded();
}
