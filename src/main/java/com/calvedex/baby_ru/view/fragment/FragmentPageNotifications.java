/*
 * Shows the notifications page. It opens NotificationsLib with the app access token in the
 * flContentNotifications child container, then records a screen view. The library is injected in
 * onCreate, before onCreateView needs it.
 */
package com.calvedex.baby_ru.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.analytics.StatTracker;
import com.calvedex.baby_ru.app.BabyApplication;
import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.navigation_drawer.NavigationItem;

import javax.inject.Inject;

import org.alrirex.notifications.NotificationsLib;

public class FragmentPageNotifications extends FragmentPageBase {
    @Inject
    NotificationsLib notificationsLib;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BabyApplication.getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_page_notifications, container, false);
        // Uses the child fragment manager so the library's content is tied to this fragment's
        // lifecycle. The container id must be in the layout inflated above.
        notificationsLib.with(getContext(), Config.getAppAccessToken()).open(getChildFragmentManager(), R.id.flContentNotifications);
        StatTracker.trackScreen(getActivity(), getString(R.string.screen_notification));
        return view;
    }

    @Override
    public int getMenuItem() {
        return NavigationItem.NOTIFICATIONS_ITEM_TYPE;
    }
}
