/*
 * Callback for communities. The list form passes two community lists, the second named for
 * activity. The single form passes one community with its post categories, its posts and a
 * friendship flag.
 */
package com.calvedex.baby_ru.server.interfaces;

import com.calvedex.baby_ru.model.CommunityObject;
import com.calvedex.baby_ru.model.PostCategoryObject;
import com.calvedex.baby_ru.model.PostObject;

import java.util.List;

public interface ICommunityObject
{
	void error(String error);

	void result(List<CommunityObject> communityObjects, List<CommunityObject> activityObjects);

	void single_result(CommunityObject communityObject, List<PostCategoryObject> postCategoryObjects, List<PostObject> postObjects, boolean isFriend);
}
