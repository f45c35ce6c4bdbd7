/*
 * Callback for user searches; one result overload also passes a total count alongside the list.
 */
package com.calvedex.baby_ru.server.interfaces;

import java.util.List;

import org.alrirex.model.UserObject;

public interface IFindUserObject
{
	void error(String error);

	void result(List<UserObject> userObjects);

	void result(List<UserObject> findUserObjects, int total);
}
