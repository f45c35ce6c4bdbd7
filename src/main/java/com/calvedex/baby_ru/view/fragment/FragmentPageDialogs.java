/*
 * Hosts the chat screen from an injected ChatLib inside a child container. onCreate injects
 * ChatLib. onCreateView inflates the page, sets up ChatLib with the context and the app access
 * token, opens either the interesting-chats view or the regular chats into flContentChat depending
 * on a boolean argument, and logs the screen. getBundleChatInteresting builds that argument and
 * getIntance attaches it to a new page.
 */
package com.calvedex.baby_ru.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.analytics.StatTracker;
import com.calvedex.baby_ru.app.BabyApplication;
import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.navigation_drawer.NavigationItem;

import javax.inject.Inject;

import org.alrirex.chat.ChatLib;

/** content of page with user dialogs for use in FragmentPages viewing cycle */
public class FragmentPageDialogs extends FragmentPageBase
{
	private static final String EXTRA_IS_INTERESING = "extra_interesting";

	@Inject
	ChatLib chatLib;

	public static Bundle getBundleChatInteresting()
	{
		Bundle args = new Bundle();
		args.putBoolean(EXTRA_IS_INTERESING, true);

		return args;
	}

	public static FragmentPageBase getIntance(Bundle args)
	{
		FragmentPageBase fragment = new FragmentPageDialogs();
		// args may be null; getArguments then returns null and the page opens the regular chats.
		fragment.setArguments(args);
		return fragment;
	}

	//[start Обработка событий жизненного цикла]/////////////////////////////////////////////////////

	@Override public void onCreate (Bundle savedInstanceState){
		super.onCreate(savedInstanceState);

		BabyApplication.getComponent().inject(this);
	}

	@Override public View onCreateView(
			LayoutInflater inflater,
			ViewGroup container,
			Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.fragment_page_dialogs, container, false);

		// This runs on every view creation and before the open call below, with the current token.
		chatLib.with(getContext(), Config.getAppAccessToken());
		// A missing bundle and a missing flag both read as false, so only the true value from
		// getBundleChatInteresting selects the interesting-chats view.
		if (getArguments() != null && getArguments().getBoolean(EXTRA_IS_INTERESING, false))
			chatLib.openChatsInteresting(getChildFragmentManager(), R.id.flContentChat);
		else
			chatLib.open(getChildFragmentManager(), R.id.flContentChat);

		StatTracker.trackScreen(getActivity(), getString(R.string.screen_dialogs));

		return view;
	}

	@Override
	public int getMenuItem() {
		return NavigationItem.DIALOGS_ITEM_TYPE;
	}
}
