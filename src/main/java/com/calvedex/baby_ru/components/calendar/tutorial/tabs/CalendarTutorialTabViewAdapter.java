/*
 * Supplies the three pages of a calendar tutorial pager, each one a view inflated from the same
 * layout, with its text view filled by a string picked by page index. The pager asks for a page
 * through instantiateItem, which adds the view to the container and returns that same view as the
 * page key. So isViewFromObject can compare by identity, and destroyItem can remove the key
 * directly as a view.
 */
package com.calvedex.baby_ru.components.calendar.tutorial.tabs;

import android.content.Context;
import androidx.viewpager.widget.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvedex.baby_ru.R;

public class CalendarTutorialTabViewAdapter extends PagerAdapter {

    private final Context mContext;
    private final LayoutInflater mInflater;
    private static final int TAB_AMOUNT = 3;


    public CalendarTutorialTabViewAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return TAB_AMOUNT;
    }

    @Override
    public Object instantiateItem(ViewGroup collection, int position) {
        // Inflated with attachToRoot false because instantiateItem adds the view to the container
        // itself a few lines below.
        View view = mInflater.inflate(R.layout.layout_calendar_tutorial_tab, collection, false);
        TextView textView = (TextView) view.findViewById(R.id.textView_tutorialInfo);
        textView.setText(getTabText(position));
        collection.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    /**
     * Any position other than 0, 1 or 2 falls through the switch and returns null.
     */
    public String getTabText(int position) {
        String tabText = null;
        switch (position) {
            case 0:
                tabText = mContext.getString(R.string.tutorial_calendar_period);
                break;
            case 1:
                tabText = mContext.getString(R.string.tutorial_calendar_meet);
                break;
            case 2:
                tabText = mContext.getString(R.string.tutorial_calendar_prepare);
                break;
        }
        return tabText;
    }
}
