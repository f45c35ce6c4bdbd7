/*
 * Builds the left menu list from the user's sign-in state and forwards taps to the host activity,
 * which must implement NavigationDrawerCallbacks. The host calls setup after the view exists to
 * tie the fragment to its DrawerLayout and toolbar; closing, opening and item selection all rely
 * on that. While its view lives, the fragment listens on the default EventBus for requests to
 * select a row, redraw the list, or toggle the drawer.
 */
package com.calvedex.baby_ru.navDrawler;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.app.Preference;
import com.calvedex.baby_ru.events.NavigationDrawerCloseOpenEvent;
import com.calvedex.baby_ru.events.NavigationDrawerSelectMenuItemEvent;
import com.calvedex.baby_ru.events.NavigationDrawerUpdateEvent;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * Left menu of AbstractActivity screens. Rows are those NavigationDrawerAdapter draws: eight for a
 * signed-in user, six (without dialogs and history) for a guest.
 */
public class NavigationDrawerFragment extends Fragment implements NavigationDrawerCallbacks {
    private NavigationDrawerCallbacks mCallbacks;
    private NavigationDrawerAdapter mAdapter;
    private ListView mDrawerList;
    private View mFragmentContainerView;
    private DrawerLayout mDrawerLayout;
    private ActionBarDrawerToggle mDrawerToggle;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host does not implement
        // NavigationDrawerCallbacks.
        mCallbacks = (NavigationDrawerCallbacks) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_navigation_drawer, container, false);
        view.findViewById(R.id.layout_profile).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onNavigationProfileIconClick();
            }
        });
        mDrawerList = (ListView) view.findViewById(R.id.drawerList);
        mAdapter = new NavigationDrawerAdapter(getActivity(), getMenu());
        // The adapter reports row taps back to this fragment, which closes the drawer and saves
        // the position before telling the host.
        mAdapter.setNavigationDrawerCallbacks(this);
        mDrawerList.setAdapter(mAdapter);
        // Registered here and unregistered in onDestroyView, so events are only handled while
        // mAdapter and mDrawerList exist.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    private List<NavigationItem> getMenu() {
        List<NavigationItem> items = new ArrayList<>();
        items.add(new NavigationItem(getString(R.string.live)));
        items.add(new NavigationItem(getString(R.string.calendar)));
        // Only a signed-in user gets the dialogs and history rows, so every later row sits two
        // positions lower: find friends is 5 when signed in and 3 for a guest.
        if (Config.getCurrentUser(getActivity()) != null) {
            items.add(new NavigationItem(getString(R.string.menu_chat)));
            items.add(new NavigationItem(getString(R.string.history)));
        }
        items.add(new NavigationItem(getString(R.string.communities)));
        items.add(new NavigationItem(getString(R.string.find_friends)));
        items.add(new NavigationItem(getString(R.string.notifications)));
        items.add(new NavigationItem(getString(R.string.settings)));
        return items;
    }

    public void setup(int fragmentId, DrawerLayout drawerLayout, Toolbar toolbar) {
        mFragmentContainerView = getActivity().findViewById(fragmentId);
        mDrawerLayout = drawerLayout;
        // The toggle draws the toolbar's menu icon; adding it as a drawer listener and calling
        // syncState keeps the icon matching the drawer's open or closed state.
        mDrawerToggle = new ActionBarDrawerToggle(getActivity(), mDrawerLayout, toolbar,
                R.string.drawer_open, R.string.drawer_close);
        mDrawerLayout.addDrawerListener(mDrawerToggle);
        mDrawerToggle.syncState();
    }

    public boolean isDrawerOpen() {
        // Returns false before setup, while there is no layout yet.
        return mDrawerLayout != null && mDrawerLayout.isDrawerOpen(mFragmentContainerView);
    }

    public void closeDrawer() {
        mDrawerLayout.closeDrawer(mFragmentContainerView);
    }

    /**
     * Row of the find-friends item (position 5 signed in, 3 for a guest), or null when it is not
     * on screen.
     */
    public View getFindFriendsView() {
        int position = Config.getCurrentUser(getActivity()) != null ? 5 : 3;
        // getChildAt counts only the rows now on screen, so the position is made relative to the
        // first visible row; for example, signed in with rows 2 onward shown, child 3 is used, and
        // an index outside the shown rows gives null.
        return mDrawerList.getChildAt(position - mDrawerList.getFirstVisiblePosition());
    }

    public void scrollBy(int y) {
        // Scrolls the list by y pixels with a duration of 0.
        mDrawerList.smoothScrollBy(y, 0);
    }

    @Override
    public void onNavigationDrawerItemSelected(int position) {
        closeDrawer();
        // Saved before the host is told, so the stored position is already updated when the host's
        // handler runs.
        Preference.saveMenuPositionToPref(position, getActivity());
        if (mCallbacks != null) {
            mCallbacks.onNavigationDrawerItemSelected(position);
        }
    }

    @Override
    public void onNavigationProfileIconClick() {
        closeDrawer();
        if (mCallbacks != null) {
            mCallbacks.onNavigationProfileIconClick();
        }
    }

    public void onEvent(NavigationDrawerSelectMenuItemEvent event) {
        mAdapter.selectPosition(event.getPosition());
    }

    public void onEvent(NavigationDrawerUpdateEvent event) {
        mAdapter.notifyDataSetChanged();
    }

    public void onEvent(NavigationDrawerCloseOpenEvent event) {
        if (isDrawerOpen()) {
            closeDrawer();
        } else {
            // Otherwise opens it; both branches need setup to have run.
            mDrawerLayout.openDrawer(mFragmentContainerView);
        }
    }
}
