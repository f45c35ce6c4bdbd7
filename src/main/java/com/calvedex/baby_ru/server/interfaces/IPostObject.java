/*
 * Callback for posts: a list with a long total, a plain list, a single post, or an error with a
 * code.
 */
package com.calvedex.baby_ru.server.interfaces;

import com.calvedex.baby_ru.model.PostObject;

import java.util.List;

public interface IPostObject
{
	void error(String error, int code);

	void result(List<PostObject> postObjects, long total);

	void result(List<PostObject> postObjects);

	void single_result(PostObject postObject);
}
