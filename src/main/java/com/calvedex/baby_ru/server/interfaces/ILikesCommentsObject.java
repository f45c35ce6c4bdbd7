/*
 * Callback delivering an image's details in one call: the current user, the image, its comments,
 * likers as an ArrayList, and the likes and comments counts.
 */
package com.calvedex.baby_ru.server.interfaces;

import com.calvedex.baby_ru.model.CommentObject;
import com.calvedex.baby_ru.model.ImageObject;

import java.util.ArrayList;
import java.util.List;

import org.alrirex.model.UserObject;

public interface ILikesCommentsObject
{
	void error(String error);

	void result(UserObject currentUserObject, ImageObject imageObject, List<CommentObject> commentObjects, ArrayList<UserObject> likers, int likesCount, int commentsCount);
}
