/*
 * Callback with a success method taking a user list, and an error method.
 */
package com.calvedex.baby_ru.server.interfaces;

import java.util.List;

import org.alrirex.model.UserObject;

public interface IUserListCallback
{
	void success(List<UserObject> users);

	void error(String error);
}
