/*
 * Supplies a fixed set of four tutorial pages to a ViewPager, building each page from its index (0
 * to 3) with LiveBroadcastTutorialFragment.newInstance.
 */
package com.calvedex.baby_ru.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.calvedex.baby_ru.view.LiveBroadcastTutorialFragment;

public class LiveBroadcastTutorialPagerAdapter extends FragmentPagerAdapter {

    public LiveBroadcastTutorialPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int index) {
        return LiveBroadcastTutorialFragment.newInstance(index);
    }

    @Override
    public int getCount() {
        return 4; // four fragments
    }
}
