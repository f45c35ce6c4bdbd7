/*
 * Callback receiving a string response or an error message.
 */
package com.calvedex.baby_ru.server.interfaces;

public interface IStringObject
{
	void result(String response);

	void error(String error);
}
