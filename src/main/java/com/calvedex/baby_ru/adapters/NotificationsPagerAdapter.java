/*
 * Supplies the notification tabs for a ViewPager, with their number and content set by the user id
 * given at construction. With a positive id there are two tabs, friends and then communities.
 * Otherwise there is a single communities tab. getCount, getItem and getPageTitle all check
 * isLoggedIn, so the tab count, fragments and titles stay in step.
 */
package com.calvedex.baby_ru.adapters;

import android.content.Context;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.view.NotificationsFragment;
import com.calvedex.baby_ru.view_model.NotificationsViewModel;

public class NotificationsPagerAdapter extends FragmentPagerAdapter {

    private Context mContext;
    private long mUserId;

    public NotificationsPagerAdapter(FragmentManager fm, Context context, long userId) {
        super(fm);
        this.mContext = context;
        this.mUserId = userId;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions past 1 return null; getCount never asks for them.
        Fragment fragment = null;

        switch (position) {
            case 0:
                // Position 0 holds friends when logged in. Logged out, it takes the communities
                // tab, because that is the only page.
                if (isLoggedIn()) {
                    fragment = NotificationsFragment.newInstance(NotificationsViewModel.NotificationType.FRIENDS);
                } else {
                    fragment = NotificationsFragment.newInstance(NotificationsViewModel.NotificationType.COMMUNITIES);
                }
                break;
            case 1:
                fragment = NotificationsFragment.newInstance(NotificationsViewModel.NotificationType.COMMUNITIES);

                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        if (isLoggedIn()) {
            return 2;
        } else {
            return 1;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        CharSequence title;
        switch (position) {
            case 0:
                // The title follows the same login check as getItem, so the tab label matches its
                // fragment.
                title = mContext.getString(isLoggedIn() ? R.string.tab_news_header : R.string.communities);
                break;
            case 1:
                title = mContext.getString(R.string.communities);
                break;
            default:
                // Any other position falls back to the base class title.
                title = super.getPageTitle(position);
                break;
        }
        return title;
    }

    private boolean isLoggedIn() {
        // A zero or negative id counts as logged out. The id is fixed at construction, so a login
        // change needs a new adapter.
        return mUserId > 0;
    }
}
