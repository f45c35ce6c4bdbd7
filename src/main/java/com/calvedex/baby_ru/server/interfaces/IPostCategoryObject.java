/*
 * Callback receiving an error message or the list of PostCategoryObject entries.
 */
package com.calvedex.baby_ru.server.interfaces;

import com.calvedex.baby_ru.model.PostCategoryObject;

import java.util.List;

public interface IPostCategoryObject
{
	void error(String error);

	void result(List<PostCategoryObject> postCategoryObjects);
}
