/*
 * Lists background images for a post as circle-cropped thumbnails. The item count, the image
 * source and clicks all go through a weakly held AdapterBackgroundsProvider. Once that provider is
 * gone, the list reports zero items, holders load null and taps are ignored.
 */
package org.alrirex.postcreate.view.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.lang.ref.WeakReference;

import org.alrirex.appshareddata.view.adapter.AdapterBase;
import org.alrirex.appshareddata.view.adapter.ViewHolder;
import org.alrirex.postcreate.R;
import org.alrirex.postcreate.view.ui.adapter.listener.AdapterBackgroundsProvider;

public class AdapterBackgrounds extends AdapterBase {

    /**
     * Held weakly so the adapter does not keep the provider alive; each use reads the reference
     * again.
     */
    private final WeakReference<AdapterBackgroundsProvider> refListener;

    public AdapterBackgrounds(AdapterBackgroundsProvider listener) {
        refListener = new WeakReference<>(listener);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolderItem(parent);
    }

    @Override
    public int getItemCount() {
        return refListener.get() == null
                ? 0 : refListener.get().getItemsNum();
    }

    private class ViewHolderItem extends ViewHolder implements View.OnClickListener{

        private final ImageView ivItem;

        ViewHolderItem(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_post_create_background_item, parent, false));
            ivItem = itemView.findViewById(R.id.ivItem);
            ivItem.setOnClickListener(this);
        }

        @Override
        public void setData(int position) {
            // The provider returns a string for the position, and Glide crops the image to a
            // circle before placing it in ivItem.
            Glide.with(itemView).load(getItem(position)).apply(RequestOptions.circleCropTransform()).into(ivItem);
        }

        private String getItem(int position) {
            return refListener.get() == null
                    ? null : refListener.get().getItem(itemView.getContext(), position);
        }

        @Override
        public void onClick(View v) {
            if (refListener.get() == null)
                return;
            // getAdapterPosition gives the holder's current position, which RecyclerView reports
            // as NO_POSITION (-1) once the item is removed; the value is passed on unchanged.
            refListener.get().onClickItem(getAdapterPosition());
        }
    }
}
