/*
 * Recycler adapter for a row of stories items. setStoriesItems swaps in a new list and feed
 * position, then redraws everything, and every view holder it creates is given that feed position.
 */
package org.alrirex.livebroadcast.view.ui.adapter;

import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import org.alrirex.appshareddata.view.adapter.AdapterBase;
import org.alrirex.appshareddata.view.adapter.ViewHolder;
import org.alrirex.livebroadcast.model.feed.FeedItemStories;
import org.alrirex.livebroadcast.view.ui.adapter.viewholder.ViewHolderStoriesItem;

public class AdapterStories extends AdapterBase {

    private List<FeedItemStories.StoriesItem> mStories = new ArrayList<>();
    /**
     * Stays -1 until setStoriesItems runs, so holders created before that receive -1.
     */
    private int mFeedStoriesPosition = -1;

    public void setStoriesItems(List<FeedItemStories.StoriesItem> stories, int feedStoriesPosition){
        // The caller's list is kept by reference, not copied, so later changes to it show up in
        // getItemCount.
        mStories = stories;
        mFeedStoriesPosition = feedStoriesPosition;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolderStoriesItem(parent, mFeedStoriesPosition);
    }

    @Override
    public int getItemCount() {
        return mStories.size();
    }

}
