/*
 * Builds the profile screen's tab pages for one user id and serves them to a fragment pager and to
 * an icon tab strip. The constructor fills the fragment list once, in the order journal, friends,
 * photos, community, bookmark. The friends tab is optional, so every later tab shifts by one place
 * when it is left out. Callers should ask this adapter for positions rather than assume fixed
 * indices.
 */
package com.calvedex.baby_ru.adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.astuetz.PagerSlidingTabStrip;
import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.view.BaseTabFragment;
import com.calvedex.baby_ru.view.TabBookmarkFragment;
import com.calvedex.baby_ru.view.TabCommunityFragment;
import com.calvedex.baby_ru.view.TabFriendsFragment;
import com.calvedex.baby_ru.view.TabJournalFragment;
import com.calvedex.baby_ru.view.TabPhotosFragment;

import java.util.ArrayList;
import java.util.List;

public class ProfilePagerAdapter extends FragmentPagerAdapter implements PagerSlidingTabStrip.IconTabProvider{


    private List<BaseTabFragment> fragments = new ArrayList<>();

    private long mUserId;

    public ProfilePagerAdapter(FragmentManager fm, Context context,long userId) {
        super(fm);
        mUserId = userId;
        fragments.add(TabJournalFragment.newInstance(mUserId));
        // friends tab is shown only for other users' profiles
        if (Config.getCurrentUser() == null || userId != Config.getCurrentUser().getId())
            fragments.add(TabFriendsFragment.newInstance(mUserId));
        // With no logged-in user the friends tab is included as well, because the null check
        // short-circuits.
        fragments.add(TabPhotosFragment.newInstance(mUserId));
        fragments.add(TabCommunityFragment.newInstance(mUserId));
        fragments.add(TabBookmarkFragment.newInstance(mUserId));
    }

    /**
     * Delegates to the fragment at this pager position. The position must lie in 0..getCount()-1,
     * otherwise the list lookup throws.
     */
    public boolean canScrollVertically(int mPosition, int direction) {
        return fragments.get(mPosition).canScrollVertically(direction);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public int getPageIconResId(int position) {
        return fragments.get(position).getIcon();
    }

    /**
     * Only type 1 is recognised, and it maps to the bookmark tab. For your own profile the tabs
     * are journal, photos, community and bookmark, so this returns 3. For another user's profile
     * it returns 4. Any other type falls back to 0, the journal tab.
     */
    public int getItemPositionByType(int type) {
        if (fragments == null)
            return 0;
        for (BaseTabFragment frag : fragments) {
            if (frag instanceof TabBookmarkFragment && type == 1) {
               return fragments.indexOf(frag);
            }
        }
        return 0;
    }
}
