/*
 * Supplies four tutorial pages to a ViewPager and, through PagerSlidingTabStrip.IconTabProvider,
 * one tab icon per page. Page n is built from the n-th icon, title and subtitle. The two text
 * arrays are read from resources once, in the constructor.
 */
package com.calvedex.baby_ru.adapters;

import android.content.Context;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.astuetz.PagerSlidingTabStrip;
import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.view.StartTutorialFragment;

public class StartTutorialPagerAdapter extends FragmentPagerAdapter implements PagerSlidingTabStrip.IconTabProvider {

    /**
     * This order sets both the page order and the tab icons; index n belongs to the same page as
     * title[n] and subtitle[n].
     */
    private int[] imageResId = {
            R.drawable.tab_journal,
            R.drawable.tab_friend,
            R.drawable.tab_photo,
            R.drawable.tab_community};

    private String[] title;

    private String[] subtitle;

    private Context mContext;

    public StartTutorialPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.mContext = context;
        // Both string arrays need at least four entries, since getItem reads indexes 0 to 3.
        this.title = mContext.getResources().getStringArray(R.array.tutorial_title);
        this.subtitle = mContext.getResources().getStringArray(R.array.tutorial_subtitle);
    }

    @Override
    public Fragment getItem(int position) {

        Fragment fragment = null;

        switch (position) {
            case 0:
                fragment = StartTutorialFragment.newInstance(imageResId[0], title[0], subtitle[0]);
                break;
            case 1:
                fragment = StartTutorialFragment.newInstance(imageResId[1], title[1], subtitle[1]);
                break;
            case 2:
                fragment = StartTutorialFragment.newInstance(imageResId[2], title[2], subtitle[2]);
                break;
            case 3:
                fragment = StartTutorialFragment.newInstance(imageResId[3], title[3], subtitle[3]);
                break;
            // getCount returns 4, so the pager asks only for positions 0 to 3 and does not reach
            // this null branch.
            default:
                break;
        }

        return fragment;
    }

    @Override
    public int getCount() {

        return 4;
    }

    @Override
    public int getPageIconResId(int position) {
        return imageResId[position];
    }
}
