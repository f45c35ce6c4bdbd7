/*
 * Callback receiving a list of strings, or an error text with an errorsCount integer.
 */
package com.calvedex.baby_ru.server.interfaces;

import java.util.List;

public interface IStringListObject
{
	void error(String error, int errorsCount);

	void result(List<String> strings);
}
