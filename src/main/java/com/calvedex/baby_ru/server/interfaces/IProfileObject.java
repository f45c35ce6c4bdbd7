/*
 * Callback returning the current user, their child records and an unread-messages flag, or an
 * error message.
 */
package com.calvedex.baby_ru.server.interfaces;

import java.util.List;

import org.alrirex.model.ChildObject;
import org.alrirex.model.UserObject;

public interface IProfileObject
{
	void error(String error);

	void result(UserObject currentUserObject, List<ChildObject> childObjects, boolean unreadMessages);
}
