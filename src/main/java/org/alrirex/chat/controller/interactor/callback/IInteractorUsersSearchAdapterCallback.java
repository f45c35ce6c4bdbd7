/*
 * A single notice that the user search results have changed.
 */
package org.alrirex.chat.controller.interactor.callback;

public interface IInteractorUsersSearchAdapterCallback {
	void onDataUpdated();
}
