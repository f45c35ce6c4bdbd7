/*
 * Shows the live broadcast feed page. After Dagger fills its three fields in onCreate,
 * onCreateView opens LibLivebroadcast in a child container, gives it the cached notification
 * events and asks the repository for more. A listener registered on the cache pushes the events
 * again on each update.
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
import com.calvedex.baby_ru.controllers.data.memorycache.ICacheNotificationsNum;
import com.calvedex.baby_ru.controllers.data.memorycache.listener.ICacheNotificationsNumListener;
import com.calvedex.baby_ru.controllers.data.repository.IRepositoryFeedNotifications;
import com.calvedex.baby_ru.navigation_drawer.NavigationItem;

import javax.inject.Inject;

import org.alrirex.livebroadcast.LibLivebroadcast;

public class FragmentPageLivebroadcast extends FragmentPageBase {
    @Inject
    LibLivebroadcast libLivebroadcast;
    @Inject
    ICacheNotificationsNum cacheNotificationsNum;
    @Inject
    IRepositoryFeedNotifications repositoryFeedNotifications;
    private ListenerCache listenerCache;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before the next line, since cacheNotificationsNum is null until
        // then.
        BabyApplication.getComponent().inject(this);
        cacheNotificationsNum.addListener(listenerCache = new ListenerCache());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // itself. R.id.container_fragment must be inside this layout for the open call below.
        View view = inflater.inflate(R.layout.fragment_page_livebroadcast, container, false);
        StatTracker.trackEvent(R.string.category_feed, R.string.action_impression);
        StatTracker.trackScreen(getActivity(), R.string.event_screen_feed);
        libLivebroadcast.with(getContext(), Config.getAppAccessToken()).open(getChildFragmentManager(), R.id.container_fragment);
        // Pushes the events the cache holds now; later cache changes reach the library only
        // through ListenerCache.onUpdate.
        libLivebroadcast.setNotifications(cacheNotificationsNum.getEvents());
        repositoryFeedNotifications.request();
        return view;
    }

    @Override
    public int getMenuItem() {
        return NavigationItem.LIVE_ITEM_TYPE;
    }

    private class ListenerCache implements ICacheNotificationsNumListener{
        @Override
        public void onUpdate() {
            libLivebroadcast.setNotifications(cacheNotificationsNum.getEvents());
        }
    }
}
