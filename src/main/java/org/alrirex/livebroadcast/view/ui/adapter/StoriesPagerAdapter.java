/*
 * ViewPager adapter that turns each stories item into a FragmentStory in the constructor, keeping
 * input order, and then serves those fragments by index. Nothing adds or removes fragments
 * afterwards, so the page count stays at the size of the given list.
 */
package org.alrirex.livebroadcast.view.ui.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.alrirex.livebroadcast.model.feed.FeedItemStories;
import org.alrirex.livebroadcast.view.ui.fragment.FragmentStory;

public class StoriesPagerAdapter extends FragmentStatePagerAdapter {

    private final List<FragmentStory> mFragments = new ArrayList<>();

    public StoriesPagerAdapter(FragmentManager fragmentManager, List<FeedItemStories.StoriesItem> storiesItems) {
        super(fragmentManager);

        for ( FeedItemStories.StoriesItem storiesItem : storiesItems ){
            addFragment(storiesItem);
        }
    }

    @Override
    public FragmentStory getItem(int position) {
        // Returns the instance built in the constructor rather than creating one, so position must
        // be in 0..size-1.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    private void addFragment(FeedItemStories.StoriesItem storiesItem) {
        mFragments.add(FragmentStory.newInstance(storiesItem) );
    }
}
