/*
 * Reports to a chat list whether loading failed, or finished and returned any data.
 */
package org.alrirex.chat.controller.interactor.callback;

public interface IInteractorChatListCallback {
	void onDataLoadError();

	void onDataLoaded(boolean notEmpty);
}
