/*
 * Binds a list of SettingsItem to rows inflated from item_setting. Each holder finds its icon and
 * title views once, and each bind copies the item's drawable and text into them. The list is the
 * caller's own, so changes to it show only after the caller notifies the adapter.
 */
package com.calvedex.baby_ru.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.navigation_drawer.SettingsItem;

import java.util.List;

/**
 * Rows of the settings page: an icon and a title each. Clicks are taken by the list's
 * RecyclerItemClickListener.
 */
public class SettingsAdapter extends RecyclerView.Adapter<SettingsAdapter.ViewHolder> {

    /**
     * Kept by reference, not copied, so every bind and count reads the caller's current list.
     */
    private final List<SettingsItem> mItems;

    public SettingsAdapter(List<SettingsItem> items) {
        mItems = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_setting, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.mIconImg.setImageDrawable(mItems.get(position).getDrawable());
        holder.mTitleText.setText(mItems.get(position).getText());
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView mIconImg;
        final TextView mTitleText;

        ViewHolder(View itemView) {
            super(itemView);
            // The two lookups happen once per holder, so rebinding a recycled row does not search
            // its view tree again.
            mIconImg = (ImageView) itemView.findViewById(R.id.item_image);
            mTitleText = (TextView) itemView.findViewById(R.id.item_name);
        }
    }
}
