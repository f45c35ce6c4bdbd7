/*
 * Supplies the five welcome pages to a ViewPager. Two info pages are built from fixed image and
 * string resources, followed by city selection, profile and authentication pages. The public index
 * constants name these positions for code outside the adapter.
 */
package com.calvedex.baby_ru.adapters;

import android.content.Context;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.view.WelcomeAuthContainerFragment;
import com.calvedex.baby_ru.view.WelcomeCityFragment;
import com.calvedex.baby_ru.view.WelcomeInfoFragment;
import com.calvedex.baby_ru.view.WelcomeProfileFragment;

public class WelcomePagerAdapter extends FragmentPagerAdapter {
    private final Context mContext;


    /**
     * Must equal the number of cases in getItem. The three index constants must match cases 2, 3
     * and 4, so reordering pages means updating both places.
     */
    public static final int PAGES_AMOUNT = 5;
    public static final int CITY_PAGE_INDEX = 2;
    public static final int PROFILE_PAGE_INDEX = 3;
    public static final int LOGIN_PAGE_INDEX = 4;

    public WelcomePagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        // Keeps the application context, so the adapter holds no reference to the Activity it was
        // created with; it is used only to read strings.
        mContext = context.getApplicationContext();
    }

    @Override
    public Fragment getItem(int position) {

        Fragment fragment = null;

        switch (position) {
            case 0:
                fragment = WelcomeInfoFragment.newInstance(R.drawable.welcome_image_babyk,
                        mContext.getString(R.string.welcome_title_babyk),
                        mContext.getString(R.string.welcome_text_babyk));
                break;
            case 1:
                fragment = WelcomeInfoFragment.newInstance(R.drawable.welcome_image_calendar,
                        mContext.getString(R.string.welcome_title_calendar),
                        mContext.getString(R.string.welcome_text_calendar));
                break;
            case 2:
                fragment = WelcomeCityFragment.newInstance();
                break;
            case 3:
                fragment = WelcomeProfileFragment.newInstance();
                break;
            case 4:
                fragment = WelcomeAuthContainerFragment.newInstance();
                break;
            default:
                break;
        }

        return fragment;
    }

    @Override
    public int getCount() {
        return PAGES_AMOUNT;
    }
}
