/*
 * Gives an image message item its URL, and reports clicks on it with that URL.
 */
package org.alrirex.chat.controller.interactor.callback;

public interface IInteractorMessagesItemImageCallback {
	void onItemClicked(String url);

	void setData(String url);
}
