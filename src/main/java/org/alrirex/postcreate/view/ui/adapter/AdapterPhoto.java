/*
 * Shows the photos attached to a post, each with a remove button and a position counter such as
 * 2/4. A weakly held AdapterPhotoListener supplies the count and each photo, and receives remove
 * clicks. When it is gone, the adapter reports zero items and clicks do nothing. Glide loads each
 * photo with a request listener that only logs the outcome.
 */
package org.alrirex.postcreate.view.ui.adapter;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.lang.ref.WeakReference;
import java.util.Locale;

import org.alrirex.appshareddata.view.adapter.AdapterBase;
import org.alrirex.appshareddata.view.adapter.ViewHolder;
import org.alrirex.postcreate.R;
import org.alrirex.postcreate.view.ui.adapter.listener.AdapterPhotoListener;

public class AdapterPhoto extends AdapterBase {

    /**
     * Not final, so each use checks it for null as well as for a cleared reference.
     */
    private WeakReference<AdapterPhotoListener> refListener;

    public AdapterPhoto(AdapterPhotoListener listener){
        refListener = new WeakReference<>(listener);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return refListener == null || refListener.get() == null ? 0 : refListener.get().getItemsNum();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolderItem(parent);
    }

    private class ViewHolderItem extends ViewHolder implements View.OnClickListener{

        private final ImageView ivPhoto;
        private final TextView tvNumber;

        ViewHolderItem(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_post_create_photo_item, parent, false));
            ivPhoto = itemView.findViewById(R.id.ivPhoto);
            // Only the minus icon is clickable; taps on the photo itself are not handled here.
            itemView.findViewById(R.id.ivMinus).setOnClickListener(this);
            tvNumber = itemView.findViewById(R.id.tvNumber);
        }

        @Override
        public void setData(int position) {
            Glide.with(itemView)
                    .load(refListener == null || refListener.get() == null ? (Object) 0 : (Object) refListener.get().getItem(position))
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            if (e != null)
                                e.printStackTrace();
                            // Both callbacks return false, which leaves Glide to handle the
                            // failure or set the image as usual; they only add logging.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            Log.d("AdapterPhoto", "Success add photo");
                            return false;
                        }
                    })
                    .into(ivPhoto);
            // The counter is one-based over the current count, so position 2 in a list of 5 shows
            // 3/5, with digits formatted for the default locale.
            tvNumber.setText(String.format(Locale.getDefault(), "%d/%d", position + 1, getItemCount()));
        }

        @Override
        public void onClick(View v) {
            if (refListener == null || refListener.get() == null)
                return;
            // Sends the holder's current position, so a photo that shifted after earlier removals
            // still maps to the right item; a detached holder gives -1.
            refListener.get().onClickRemove(getAdapterPosition());
        }
    }
}
