/*
 * Callback for a like action, passing back a likes count or an error message.
 */
package com.calvedex.baby_ru.server.interfaces;

public interface IDoLikeObject
{
	void error(String error);

	void result(int likesCount);
}
