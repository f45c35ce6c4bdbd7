/*
 * Callback receiving a boxed Integer result, or an error message.
 */
package com.calvedex.baby_ru.server.interfaces;

public interface IIntegerObject
{
	void error(String error);

	void result(Integer response);
}
