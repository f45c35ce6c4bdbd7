/*
 * Supplies the five pages of the calendar tutorial pager: pages 1 and 2 come from
 * CalendarTutorialFragmentItem2 and pages 0, 3 and 4 from CalendarTutorialFragment, each built
 * with its own index.
 */
package com.calvedex.baby_ru.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.calvedex.baby_ru.view.CalendarTutorialFragment;
import com.calvedex.baby_ru.view.CalendarTutorialFragmentItem2;

public class CalendarTutorialPagerAdapter extends FragmentPagerAdapter {
    public CalendarTutorialPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int index) {
        if(index == 1 || index == 2){
            return CalendarTutorialFragmentItem2.newInstance(index);
        } else {
            return CalendarTutorialFragment.newInstance(index);
        }
    }

    @Override
    public int getCount() {
        return 5;
    }
}
