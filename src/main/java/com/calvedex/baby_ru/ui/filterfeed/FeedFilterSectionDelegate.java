/*
 * Shows the community section header inside the delegated filter list. It is the counterpart of
 * the filter item delegate: isForViewType picks only entries of type FEEDS_COMMUNITY_SECTION,
 * onCreateViewHolder inflates a separate header layout, and binding sets only the title. No click
 * listener is attached, so tapping the header posts no event.
 */
package com.calvedex.baby_ru.ui.filterfeed;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.model.FeedFilterObject;
import com.calvedex.baby_ru.ui.AdapterDelegate;

import java.util.List;

public class FeedFilterSectionDelegate implements AdapterDelegate<List<FeedFilterObject>> {

    private final LayoutInflater mInflater;

    public FeedFilterSectionDelegate(Context context) {
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public boolean isForViewType(@NonNull List<FeedFilterObject> items, int position) {
        // This test is the exact opposite of the one in the filter item delegate, so each entry is
        // claimed by exactly one of the two.
        return items.get(position).getFilterType() == FeedsFilterViewModel.FEEDS_COMMUNITY_SECTION;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        View itemView = mInflater.inflate(R.layout.item_filter_feed_section, parent, false);
        return new SectionViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull List<FeedFilterObject> items, int position,
                                 @NonNull RecyclerView.ViewHolder holder) {
        FeedFilterObject item = items.get(position);
        SectionViewHolder itemHolder = (SectionViewHolder) holder;
        // The holder binds only a title, so there is no icon or divider state to reset when it is
        // recycled.
        itemHolder.titleView.setText(item.getTitle());
    }

    static class SectionViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_title)
        TextView titleView;

        public SectionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
