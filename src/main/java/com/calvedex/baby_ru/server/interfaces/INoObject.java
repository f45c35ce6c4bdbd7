/*
 * Callback whose success carries no data; failure passes text and a code.
 */
package com.calvedex.baby_ru.server.interfaces;

public interface INoObject
{
	void result();

	void error(String error,int code);
}
