/*
 * Callback receiving an error message or one ChildObject result.
 */
package com.calvedex.baby_ru.server.interfaces;

import org.alrirex.model.ChildObject;

public interface IChildObject
{
	void error(String error);

	void result(ChildObject childObject);
}
