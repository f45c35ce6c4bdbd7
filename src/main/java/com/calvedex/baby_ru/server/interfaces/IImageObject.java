/*
 * Callback for images with list, single-image and add-photo results; the add-photo result passes
 * photo_sizes and response strings.
 */
package com.calvedex.baby_ru.server.interfaces;

import com.calvedex.baby_ru.model.ImageObject;

import java.util.List;

public interface IImageObject
{
	void error(String error);

	void result(List<ImageObject> imageObjects);

	void single_result(ImageObject imageObject);

	void add_photo_result(String photo_sizes, String response);
}
