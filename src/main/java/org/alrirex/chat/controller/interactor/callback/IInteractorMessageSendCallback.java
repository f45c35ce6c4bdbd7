package org.alrirex.chat.controller.interactor.callback;

import org.alrirex.chat.model.MessageInfo;

/**
 * Success carries the new message id with its MessageInfo; an error carries only text.
 */
public interface IInteractorMessageSendCallback {
	void onSuccess(long messageId, MessageInfo messageInfo);

	void onError(String message);
}
