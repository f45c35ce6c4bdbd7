/*
 * Callback delivering either an error text with a numeric code or a Boolean result.
 */
package com.calvedex.baby_ru.server.interfaces;

public interface IBooleanObject
{
	void error(String error,int code);

	void result(Boolean response);
}
