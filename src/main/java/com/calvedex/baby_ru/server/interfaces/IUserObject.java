/*
 * Callback for users: a list named for friends, a single user, or an error with a code.
 */
package com.calvedex.baby_ru.server.interfaces;

import java.util.List;

import org.alrirex.model.UserObject;

public interface IUserObject
{
	void error(String error, int code);

	void result(List<UserObject> friendsObjects);

	void single_result(UserObject userObject);
}
