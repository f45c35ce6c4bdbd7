package org.alrirex.chat.controller.interactor.callback;

import org.alrirex.chat.model.MessageInfo;

/**
 * Success carries the chat id with the new MessageInfo; an error carries only text.
 */
public interface IInteractorMessageSendCallback {
	void onSuccess(long chatId, MessageInfo messageInfo);

	void onError(String message);
}
