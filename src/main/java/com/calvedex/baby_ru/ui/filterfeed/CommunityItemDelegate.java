/*
 * Shows communities as rows in a delegated RecyclerView adapter and reports taps over the default
 * EventBus. onCreateViewHolder inflates the shared filter row layout. onBindViewHolder sets the
 * title, a fixed community icon and the divider. A tap posts a CommunityItemClickedEvent carrying
 * the row position, which a subscriber maps back to an item in its own list.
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
import com.calvedex.baby_ru.model.CommunityObject;
import com.calvedex.baby_ru.ui.AdapterDelegate;

import de.greenrobot.event.EventBus;

import java.util.List;

public class CommunityItemDelegate implements AdapterDelegate<List<CommunityObject>> {

    private final LayoutInflater mInflater;

    public CommunityItemDelegate(Context context) {
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public boolean isForViewType(@NonNull List<CommunityObject> items, int position) {
        // Claims every non-null entry, so in a list of communities only, this delegate handles
        // every row.
        return items.get(position) != null;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        View itemView = mInflater.inflate(R.layout.item_filter_feed, parent, false);
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull List<CommunityObject> items, int position,
                                 @NonNull RecyclerView.ViewHolder holder) {
        CommunityObject item = items.get(position);
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        itemHolder.titleView.setText(item.getTitle());
        itemHolder.iconView.setImageResource(R.drawable.feed_icon_only_community);
        // Only the last row hides its divider. INVISIBLE keeps the divider's space, so all rows
        // keep the same height. With five items, position 4 hides it and positions 0 to 3 show it,
        // which also resets recycled holders.
        if (position == items.size() - 1) {
            itemHolder.dividerView.setVisibility(View.INVISIBLE);
        } else {
            itemHolder.dividerView.setVisibility(View.VISIBLE);
        }
        // The position is captured when the row is bound, so the event carries the index the row
        // had at that moment.
        itemHolder.itemView.setOnClickListener(view -> EventBus.getDefault()
                .post(new CommunityItemClickedEvent(position)));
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
