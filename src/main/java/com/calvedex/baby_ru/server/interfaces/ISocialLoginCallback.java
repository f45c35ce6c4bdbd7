package com.calvedex.baby_ru.server.interfaces;

import org.alrirex.model.UserObject;

/**
 * Callback for facebook and vkontakte sign in process
 */
public interface ISocialLoginCallback
{

	/**
	 * The same success callback is used for both social sign-in providers.
	 */
	void single_result(UserObject userData, boolean isReturnTicket);

    void error(String error, int errorCode);
}
