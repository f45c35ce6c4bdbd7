/*
 * RecyclerView adapter that draws the rows described by a ChildData. ChildData decides the count
 * and whether a row is a normal item or the trailing footer; each item holder reads its icon,
 * colour, text and visibility from ChildData by position. setData swaps in new data and refreshes
 * every row at once.
 */
package org.alrirex.postshared;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.alrirex.appshareddata.view.adapter.AdapterBase;
import org.alrirex.appshareddata.view.adapter.ViewHolder;

public class AdapterChilds extends AdapterBase {

    private ChildData childData;

    public void setData(ChildData childData) {
        this.childData = childData;
        // Full refresh, since the new ChildData may change both the count and which row is the
        // footer.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Only reached when getItemCount is above zero, and that needs childData to be set.
        return childData.getItemViewType(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than TYPE_FOOTER gets the normal item holder.
        if (viewType == ChildData.TYPE_FOOTER) {
            return new ViewHolderFooter(parent);
        }
        return new ViewHolderItem(parent);
    }

    @Override
    public int getItemCount() {
        // With no data set, the list is empty and no holder is created.
        return childData == null ? 0 : childData.getItemsNum();
    }

    //********************************** VIEW HOLDER **********************************

    private class ViewHolderItem extends ViewHolder {

        private final ImageView ivState;
        private final TextView tvState;

        ViewHolderItem(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_child_item, parent, false));
            this.ivState = itemView.findViewById(R.id.ivState);
            this.tvState = itemView.findViewById(R.id.tvState);
        }

        @Override
        public void setData(int position) {
            this.ivState.setImageResource(childData.getImageDrawable(position));
            this.tvState.setTextColor(childData.getTextColor(position));
            this.tvState.setText(childData.getState(position, itemView.getContext()));
            // Planning rows hide their text; child and pregnancy rows show it.
            this.tvState.setVisibility(childData.isStateVisible(position) ? View.VISIBLE : View.GONE);
        }

    }

    /**
     * The footer layout is static, so binding has nothing to do.
     */
    private static class ViewHolderFooter extends ViewHolder {

        ViewHolderFooter(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_child_footer, parent, false));
        }

        @Override
        public void setData(int position) {

        }
    }

}
