/*
 * Callback signalling that a password change either succeeded, with no payload, or failed with
 * text.
 */
package com.calvedex.baby_ru.server.interfaces;

public interface IChangePasswordObject
{
	void success();

	void error(String errorText);
}
