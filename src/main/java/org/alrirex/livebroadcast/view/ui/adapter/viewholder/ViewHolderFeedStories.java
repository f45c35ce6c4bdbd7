/*
 * Shows a row of stories inside one feed item. The holder owns a single stories adapter. Each bind
 * fetches the feed item at the position from the stories presenter and hands its story list,
 * together with that position, to the adapter.
 */
package org.alrirex.livebroadcast.view.ui.adapter.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import javax.inject.Inject;

import org.alrirex.appshareddata.view.adapter.ViewHolder;
import org.alrirex.livebroadcast.LibLivebroadcast;
import org.alrirex.livebroadcast.R;
import org.alrirex.livebroadcast.model.feed.FeedItemStories;
import org.alrirex.livebroadcast.view.presenter.IPresenterStories;
import org.alrirex.livebroadcast.view.ui.adapter.AdapterStories;

public class ViewHolderFeedStories extends ViewHolder {
    @Inject
    IPresenterStories mPresenter;
    private final AdapterStories mStoriesAdapter;
    private final RecyclerView rvStories;

    public ViewHolderFeedStories(@NonNull ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_feed_stories, parent, false));
        LibLivebroadcast.getComponent().inject(this);
        mStoriesAdapter = new AdapterStories();
        rvStories = (RecyclerView) itemView.findViewById(R.id.rv_stories);
        rvStories.setAdapter(mStoriesAdapter);
    }

    @Override
    public void setData(int position) {
        FeedItemStories item = mPresenter.getItem(position);
        // When the presenter returns no stories item for the position, the adapter is not called
        // and keeps whatever it held before.
        if (item != null) {
            mStoriesAdapter.setStoriesItems(item.getStories(), position);
        }
    }
}
