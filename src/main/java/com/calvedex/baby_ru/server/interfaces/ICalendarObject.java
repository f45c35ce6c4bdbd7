/*
 * Callback for a calendar load. Success hands over an article, a text and seven lists in one call:
 * SovetObject items, posts, communities, other posts, users, photos and additional objects.
 * Failure passes only an error message.
 */
package com.calvedex.baby_ru.server.interfaces;

import com.calvedex.baby_ru.model.ArticleObject;
import com.calvedex.baby_ru.model.CalendarAdditionalObject;
import com.calvedex.baby_ru.model.CalendarPhotoObject;
import com.calvedex.baby_ru.model.CommunityObject;
import com.calvedex.baby_ru.model.PostObject;
import com.calvedex.baby_ru.model.SovetObject;

import java.util.List;

import org.alrirex.model.UserObject;

public interface ICalendarObject
{
	void error(String error);

	void result(ArticleObject article, String text, List<SovetObject> sovets,
										List<PostObject> posts, List<CommunityObject> communities, List<PostObject> otherPosts, List<UserObject> calendarUsers,
										List<CalendarPhotoObject> calendarPhotoObjects, List<CalendarAdditionalObject> additionalObjects);
}
