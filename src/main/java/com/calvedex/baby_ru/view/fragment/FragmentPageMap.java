/*
 * Shows the map of nearby users. onCreateView opens LibMapUsers in a child container with the app
 * access token and registers a callback that turns map actions into app actions: URLs go to the
 * navigator, chats to ChatLib and profiles to ProfileActivity. getBundle and newInstance build the
 * fragment with a user id argument.
 */
package com.calvedex.baby_ru.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.app.BabyApplication;
import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.navigation_drawer.NavigationItem;
import com.calvedex.baby_ru.view.INavigator;
import com.calvedex.baby_ru.view.ProfileActivity;

import javax.inject.Inject;

import org.alrirex.chat.ChatLib;
import org.alrirex.mapusers.ILibMapCallback;
import org.alrirex.mapusers.LibMapUsers;

public class FragmentPageMap extends FragmentPageBase {
    private static final String EXTRA_USER_ID = "EXTRA_USER_ID";

    @Inject
    LibMapUsers libMapUsers;
    @Inject
    INavigator navigator;
    @Inject
    ChatLib chatLib;
    private LibMapCallback libCallback;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BabyApplication.getComponent().inject(this);
    }

    /**
     * Packs the id under EXTRA_USER_ID as a long. For example, getBundle(42) gives a bundle whose
     * getLong(EXTRA_USER_ID) returns 42.
     */
    public static Bundle getBundle(long userId) {
        Bundle bundle = new Bundle();
        bundle.putLong(EXTRA_USER_ID, userId);
        return bundle;
    }

    public static FragmentPageBase newInstance(@Nullable Bundle bundle) {
        FragmentPageMap fragment = new FragmentPageMap();
        // A null bundle leaves the arguments unset, so getArguments() later returns null rather
        // than an empty bundle.
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_page_map, container, false);
        // The listener is set before openMap, so the callback is in place when the map opens.
        libMapUsers.listener(libCallback = new LibMapCallback())
                .openMap(getChildFragmentManager(), R.id.flContentMap, Config.getAppAccessToken());
        return view;
    }

    @Override
    public int getMenuItem() {
        return NavigationItem.MOMS_AROUND_ITEM_TYPE;
    }


    private class LibMapCallback implements ILibMapCallback {

        @Override
        public void openUrl(String url) {
            // Null or empty URLs are dropped here, so the navigator only receives non-empty
            // strings.
            if (TextUtils.isEmpty(url)) {
                return;
            }
            navigator.openUrl(url);
        }

        @Override
        public void openChat(int user_id) {
            chatLib.with(getContext(), Config.getAppAccessToken()).openChat(user_id);
        }

        @Override
        public void openProfile(int user_id) {
            ProfileActivity.start(getContext(), user_id);
        }
    }
}
