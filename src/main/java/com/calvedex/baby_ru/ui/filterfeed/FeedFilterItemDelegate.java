/*
 * Shows feed filter choices as rows in a delegated RecyclerView adapter and reports taps over the
 * default EventBus. It shares its list with the section delegate, and isForViewType splits rows
 * between the two by filter type. This delegate takes every entry that is not the community
 * section header. Binding sets the title, the item's own icon and the divider, and a tap posts a
 * FilterItemClickedEvent with the row position.
 */
package com.calvedex.baby_ru.ui.filterfeed;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.model.FeedFilterObject;
import com.calvedex.baby_ru.ui.AdapterDelegate;

import de.greenrobot.event.EventBus;

import java.util.List;

public class FeedFilterItemDelegate implements AdapterDelegate<List<FeedFilterObject>> {

    private final LayoutInflater mInflater;

    public FeedFilterItemDelegate(Context context) {
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public boolean isForViewType(@NonNull List<FeedFilterObject> items, int position) {
        // Entries of type FEEDS_COMMUNITY_SECTION (6) go to the section delegate, and every other
        // type, such as 0 to 5, comes here.
        return items.get(position).getFilterType() != FeedsFilterViewModel.FEEDS_COMMUNITY_SECTION;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        View itemView = mInflater.inflate(R.layout.item_filter_feed, parent, false);
        return new FeedFilterItemDelegate.ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull List<FeedFilterObject> items, int position,
                                 @NonNull RecyclerView.ViewHolder holder) {
        FeedFilterObject item = items.get(position);
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        itemHolder.titleView.setText(item.getTitle());
        itemHolder.iconView.setImageResource(item.getIconResId());
        // The divider is hidden at the last list position and shown everywhere else, so a recycled
        // holder never keeps an old state.
        if (position == items.size() - 1) {
            itemHolder.dividerView.setVisibility(View.INVISIBLE);
        } else {
            itemHolder.dividerView.setVisibility(View.VISIBLE);
        }
        // The posted position is an index into the adapter list, and the view model reads it from
        // its own filter list, which is in the same order.
        itemHolder.itemView.setOnClickListener(view -> EventBus.getDefault()
                .post(new FilterItemClickedEvent(position)));
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_title)
        TextView titleView;
        @BindView(R.id.img_icon)
        ImageView iconView;
        @BindView(R.id.divider)
        View dividerView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
