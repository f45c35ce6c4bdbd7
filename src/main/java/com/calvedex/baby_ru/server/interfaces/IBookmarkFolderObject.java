/*
 * Callback pair reporting either an error message or the list of bookmark folder objects.
 */
package com.calvedex.baby_ru.server.interfaces;

import com.calvedex.baby_ru.model.BookmarkFolderObject;

import java.util.List;

public interface IBookmarkFolderObject
{
	void error(String error);

	void result(List<BookmarkFolderObject> folderObjects);
}
