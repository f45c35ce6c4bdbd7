/*
 * Callback for calendar photos, with separate success methods for a whole list and for a single
 * photo, plus an error message.
 */
package com.calvedex.baby_ru.server.interfaces;

import com.calvedex.baby_ru.model.CalendarPhotoObject;

import java.util.List;

public interface ICalendarPhotoObject
{
	void error(String error);

	void result(List<CalendarPhotoObject> calendarPhotoObjects);

	void singleResult(CalendarPhotoObject calendarPhotoObject);
}
