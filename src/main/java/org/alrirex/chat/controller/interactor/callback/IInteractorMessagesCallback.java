/*
 * Reports that messages loaded empty, or that data is ready to set.
 */
package org.alrirex.chat.controller.interactor.callback;

public interface IInteractorMessagesCallback {
	void onLoadEmpty();

	void setData();
}
