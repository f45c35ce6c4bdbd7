/*
 * Friend search page that embeds the screen of an injected LibFriendsFind into its flContainer.
 * onCreate injects the library so that onCreateView can open it through the child fragment
 * manager. After opening it, the page logs a bottom-menu event and the screen view.
 */
package com.calvedex.baby_ru.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.analytics.StatTracker;
import com.calvedex.baby_ru.app.BabyApplication;
import com.calvedex.baby_ru.navigation_drawer.NavigationItem;

import javax.inject.Inject;

import org.alrirex.libfriendsfind.LibFriendsFind;

/** страница поиска друзей */
public class FragmentPageFindFriends extends FragmentPageBase
{
	@Inject
	LibFriendsFind libFriendsFind;

	//[start Обработка событий жизненного цикла]/////////////////////////////////////////////////////

	@Override public void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		BabyApplication.getComponent().inject(this);
	}

	@Override public View onCreateView(
			LayoutInflater inflater,
			ViewGroup container,
			Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.fragment_page_find_friends, container, false);

		// Opening into the child fragment manager ties the embedded screen to this page's own
		// fragment lifecycle.
		libFriendsFind.open(getChildFragmentManager(), R.id.flContainer);

		StatTracker.trackYandex(
				R.string.event_bottom_menu_screen,
				R.string.event_label,
				ru.babyk.android.R.string.event_bottom_menu_friends_find);
		StatTracker.trackScreen(getActivity(), R.string.event_page_friend_find_list);

		return view;
	}

	@Override
	public int getMenuItem() {
		return NavigationItem.FIND_FRIENDS_ITEM_TYPE;
	}
}
