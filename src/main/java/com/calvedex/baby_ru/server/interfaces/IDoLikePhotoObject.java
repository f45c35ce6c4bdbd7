/*
 * Callback for liking a photo, passing back an ImageObject or an error message.
 */
package com.calvedex.baby_ru.server.interfaces;

import com.calvedex.baby_ru.model.ImageObject;

public interface IDoLikePhotoObject
{
	void error(String error);

	void result(ImageObject imageObject);
}
