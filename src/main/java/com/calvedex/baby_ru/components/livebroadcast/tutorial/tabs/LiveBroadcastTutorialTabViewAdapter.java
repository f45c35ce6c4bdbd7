/*
 * Supplies the four tutorial pages to a ViewPager. For each position, instantiateItem inflates the
 * tab layout, fills its text from getTabText and attaches the view to the container. The returned
 * view also serves as the page key, which isViewFromObject compares by identity and destroyItem
 * removes.
 */
package com.calvedex.baby_ru.components.livebroadcast.tutorial.tabs;

import android.content.Context;
import androidx.viewpager.widget.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvedex.baby_ru.R;

public class LiveBroadcastTutorialTabViewAdapter extends PagerAdapter
{
    /**
     * This must match the cases handled in getTabText, because positions without a case get null
     * text.
     */
    private static final int TAB_AMOUNT = 4;

    private final LayoutInflater mInflater;
    private final Context mContext;

    public LiveBroadcastTutorialTabViewAdapter(Context context)
    {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount()
    {
        return TAB_AMOUNT;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        // The view is inflated with attachToRoot false because it is added to the container
        // explicitly below.
        final View postViewGroup = mInflater.inflate(R.layout.layout_live_broadcast_tutorial_tab, container, false);

        final TextView tabTextView = (TextView) postViewGroup.findViewById(R.id.textView_tutorialInfo);

        tabTextView.setText(getTabText(position));

        container.addView(postViewGroup);

        return postViewGroup;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object view)
    {
        // The object passed in is the view returned by instantiateItem, so casting it back and
        // removing it undoes that attach.
        container.removeView((View) view);
    }

    @Override
    public boolean isViewFromObject(View view, Object object)
    {
        return view == object;
    }

    /**
     * Получить текст туториала, который нужно показывать
     *
     * @param itemPosition - позиция "вкладки" туториала
     * @return текст, соответсвующий позиции
     */
    public String getTabText(int itemPosition)
    {
        String tabText = null;
        // Only positions 0 to 3 have a string, and any other position leaves tabText null.
        switch (itemPosition)
        {
            case 0:
                tabText = mContext.getString(R.string.tutorial_live_feed_search_and_add_post);
                break;
            case 1:
                tabText = mContext.getString(R.string.tutorial_live_feed_filter);
                break;
            case 2:
                tabText = mContext.getString(R.string.tutorial_live_feed_comment);
                break;
            case 3:
                tabText = mContext.getString(R.string.tutorial_live_feed_add_friends);
                break;
        }
        return tabText;
    }
}
