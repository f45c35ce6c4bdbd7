/*
 * Passes one MessageInfo to a single message item callback.
 */
package org.alrirex.chat.controller.interactor.callback;

import org.alrirex.chat.model.MessageInfo;

public interface IInteractorMessagesItemCallback {
	void setData(MessageInfo data);
}
