/*
 * Callback receiving either an error text with a code or one CityObject.
 */
package com.calvedex.baby_ru.server.interfaces;

import org.alrirex.model.CityObject;

public interface ICityObject
{
	void error(String error, int code);

	void result(CityObject cityObject);
}
