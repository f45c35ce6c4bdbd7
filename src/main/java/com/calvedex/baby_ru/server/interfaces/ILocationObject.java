/*
 * Callback receiving an error message or a list of LocationObject entries.
 */
package com.calvedex.baby_ru.server.interfaces;

import com.calvedex.baby_ru.model.LocationObject;

import java.util.List;

public interface ILocationObject
{
	void error(String error);

	void result(List<LocationObject> locationObjects);
}
