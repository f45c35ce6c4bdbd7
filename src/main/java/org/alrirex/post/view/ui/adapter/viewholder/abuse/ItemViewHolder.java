/*
 * Binds one abuse-type row: a title and a selection marker. The holder does not own its data. It
 * reads the item and its selected state through the AdapterAbuse callbacks passed in, and reports
 * taps as a type change at its current adapter position.
 */
package org.alrirex.post.view.ui.adapter.viewholder.abuse;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import org.alrirex.appshareddata.view.adapter.ViewHolder;
import org.alrirex.post.R;
import org.alrirex.post.view.ui.adapter.AdapterAbuse;

public class ItemViewHolder extends ViewHolder {

    /**
     * Field initializers run after the super constructor returns, so itemView is already inflated
     * when these lookups run.
     */
    private final AppCompatTextView tvTitle = itemView.findViewById(R.id.tv_title);
    private final AppCompatImageView ivSelected = itemView.findViewById(R.id.iv_selector);
    private final AdapterAbuse.ItemGetter itemGetter;
    private final AdapterAbuse.ItemSelectedGetter itemSelectedGetter;
    private final AdapterAbuse.TypeChangeListener typeChangeListener;

    public ItemViewHolder(ViewGroup parent, AdapterAbuse.ItemGetter itemGetter, AdapterAbuse.ItemSelectedGetter itemSelectedGetter, AdapterAbuse.TypeChangeListener typeChangeListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_abuse_item, parent, false));
        this.itemGetter = itemGetter;
        this.itemSelectedGetter = itemSelectedGetter;
        this.typeChangeListener = typeChangeListener;
        // The tap reports the holder's current adapter position, not the pos from its last
        // setData.
        itemView.setOnClickListener(v -> typeChangeListener.onChangeType(getAdapterPosition()));
    }

    @Override
    public void setData(int pos) {
        // The cast requires the item at pos to be a SimpleItem. Any other item type throws
        // ClassCastException here.
        AdapterAbuse.SimpleItem simpleItem = (AdapterAbuse.SimpleItem)itemGetter.getItem(pos);
        tvTitle.setText(simpleItem.getAbuseType().getTitle());
        // This sets the view's selected state, which a state-based drawable can use to show the
        // choice.
        ivSelected.setSelected(itemSelectedGetter.isSelected(pos));
    }
}
