/*
 * Callback for comments: a page given as a list with count and offset, a single comment, or an
 * error with a code.
 */
package com.calvedex.baby_ru.server.interfaces;

import com.calvedex.baby_ru.model.CommentObject;

import java.util.List;

public interface ICommentObject
{
	void error(String error, int code);

	void result(List<CommentObject> commentObjects, int count, int offset);

	void single_result(CommentObject commentObject);
}
