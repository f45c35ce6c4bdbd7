/*
 * Callback for news feed items: a list with its offset, a single item, or error text.
 */
package com.calvedex.baby_ru.server.interfaces;

import com.calvedex.baby_ru.model.NewsFeedObject;

import java.util.List;

public interface INewsFeedObject
{
	void error(String errorText);

	void result(List<NewsFeedObject> newsFeedObjects,int offset);

	void single_result(NewsFeedObject newsFeedObject);
}
