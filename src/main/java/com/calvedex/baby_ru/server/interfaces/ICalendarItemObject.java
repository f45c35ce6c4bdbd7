/*
 * Callback receiving an error message or a list of calendar items.
 */
package com.calvedex.baby_ru.server.interfaces;

import com.calvedex.baby_ru.model.CalendarItemObject;

import java.util.List;

public interface ICalendarItemObject
{
	void error(String error);

	void result(List<CalendarItemObject> calendarItems);
}
