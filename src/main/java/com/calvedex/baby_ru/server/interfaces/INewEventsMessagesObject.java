/*
 * Callback passing two boxed counts, new events and new messages, or an error.
 */
package com.calvedex.baby_ru.server.interfaces;

public interface INewEventsMessagesObject
{
	void error(String error);

	void result(Integer newEvents, Integer newMessages);
}
