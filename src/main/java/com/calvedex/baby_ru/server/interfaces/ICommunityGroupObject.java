/*
 * Callback that receives an error message or a list of CommunityGroupObjectVolley items from the
 * server package.
 */
package com.calvedex.baby_ru.server.interfaces;

import com.calvedex.baby_ru.server.CommunityGroupObjectVolley;

import java.util.List;

public interface ICommunityGroupObject
{
	void error(String error);

	void result(List<CommunityGroupObjectVolley> communityGroupObjects);
}
