/*
 * Friends list page that embeds the screen of an injected LibFriendlist into its flContainer.
 * onCreate injects the library before onCreateView uses it. The view is inflated, the library
 * opens its screen through the child fragment manager, and the screen view and a bottom-menu event
 * are then logged.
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

import org.alrirex.friendlist.LibFriendlist;

/** контент страницы списка друзей  */
public class FragmentPageFriends extends FragmentPageBase
{
	@Inject
	LibFriendlist libFriendlist;

	//[start Обработка событий жизненного цикла]/////////////////////////////////////////////////////

	@Override
	public void onCreate (Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		BabyApplication.getComponent().inject(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.fragment_page_friends, container, false);

		// The child fragment manager ties the embedded list to this page's fragment lifecycle, and
		// flContainer must exist in fragment_page_friends.
		libFriendlist.open(getChildFragmentManager(), R.id.flContainer);

		StatTracker.trackScreen(getActivity(), R.string.event_page_friend_list);
		StatTracker.trackYandex(
				R.string.event_bottom_menu_screen,
				R.string.event_label,
				R.string.event_my_friends);

		return view;
	}

	@Override
	public int getMenuItem() {
		return NavigationItem.FRIENDS;
	}
}
