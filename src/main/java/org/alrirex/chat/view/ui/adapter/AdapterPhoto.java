/*
 * Shows the photos of one chat message as a nested horizontal list. The parent row sets the
 * message position, the photo count and the listeners. Each photo holder asks the shared photo
 * presenter for the photo at (message position, photo index) and gets a path back through a
 * callback, which loads it with Glide using rounded corners. Taps send both indices to the
 * presenter; onItemClicked then notifies the activity listener and shows the photo in a dialog.
 * Long-presses go to the message row's listener.
 */
package org.alrirex.chat.view.ui.adapter;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.lang.ref.WeakReference;

import org.alrirex.appshareddata.view.adapter.AdapterBase;
import org.alrirex.appshareddata.view.adapter.ViewHolder;
import org.alrirex.chat.R;
import org.alrirex.chat.view.presenter.IPresenterMessageItemPhotoItem;
import org.alrirex.chat.view.presenter.callback.IPresenterMessageItemPhotoItemCallback;
import org.alrirex.chat.view.ui.activity.OnMessageImageClickListener;

class AdapterPhoto extends AdapterBase {
    private final WeakReference<IPresenterMessageItemPhotoItem> refPresenterMessageItemPhotoItem;
    /**
     * Index of the parent message, shared by every holder of this adapter and set before the
     * parent rebinds the strip.
     */
    private int position;
    /**
     * Starts at 0, so the strip stays empty until setPhoto supplies a count.
     */
    private int itemsNum;
    private WeakReference<View.OnLongClickListener> refLongClickListener;
    private WeakReference<OnMessageImageClickListener> refImageClickListener;

    AdapterPhoto(IPresenterMessageItemPhotoItem presenterMessageItemPhotoItem) {
        refPresenterMessageItemPhotoItem = new WeakReference<>(presenterMessageItemPhotoItem);
        itemsNum = 0;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolderPhoto(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_chat_item_photo, parent, false));
    }

    void setItemsNum(int itemsNum) {
        this.itemsNum = itemsNum;
        notifyDataSetChanged();
    }

    /**
     * The long-click listener is wrapped here, while the image listener reference is stored as
     * given and may be null before AdapterMessages.updateCallback runs.
     */
    public void updateCallbacks(@NonNull View.OnLongClickListener longClickListener, WeakReference<OnMessageImageClickListener> refImageClickListener) {
        this.refLongClickListener = new WeakReference<>(longClickListener);
        this.refImageClickListener = refImageClickListener;
    }

    @Override
    public int getItemCount() {
        return itemsNum;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    private class ViewHolderPhoto extends ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        private final ImageView ivPhoto;
        private final IPresenterMessageItemPhotoItemCallback callbackPresenterPhoto;

        ViewHolderPhoto(View itemView) {
            super(itemView);
            ivPhoto = itemView.findViewById(R.id.ivPhoto);
            callbackPresenterPhoto = new PresenterMessageItemPhotoItemCallback();
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void setData(int idxPhoto) {
            // The shared photo presenter is pointed at this holder's callback on each bind, just
            // before it is asked for data.
            refPresenterMessageItemPhotoItem.get().setCallback(callbackPresenterPhoto);
            refPresenterMessageItemPhotoItem.get().updateData(position, idxPhoto);
        }

        @Override
        public void onClick(View v) {
            refPresenterMessageItemPhotoItem.get().onItemClick(position, getAdapterPosition());
        }

        @Override
        public boolean onLongClick(View v) {
            // Returns true whether or not the row listener is still alive, so the press is always
            // consumed.
            if (refLongClickListener.get() == null)
                return true;
            refLongClickListener.get().onLongClick(v);
            return true;
        }

        private class PresenterMessageItemPhotoItemCallback implements IPresenterMessageItemPhotoItemCallback {
            @Override
            public void setPhoto(String pathOrUrl) {
                // RoundedCorners takes its radius in pixels, so the corners are 16 px at every
                // screen density.
                Glide.with(itemView.getContext()).load(pathOrUrl).apply(new RequestOptions().transform(new RoundedCorners(16))).into(ivPhoto);
            }

            @Override
            public void onItemClicked(String photoUrl) {
                // Checked for null because the parent passes in its field, which is null until
                // AdapterMessages.updateCallback runs.
                if (refImageClickListener != null && refImageClickListener.get() != null)
                    refImageClickListener.get().onImageClick();

                // Each tap builds a new untitled AlertDialog and loads the photo as a bitmap into
                // the dialog's own ImageView.
                AlertDialog dialog = new AlertDialog.Builder(itemView.getContext()).create();
                View rootView = LayoutInflater.from(itemView.getContext()).inflate(R.layout.view_photo_dialog, null);
                dialog.setView(rootView);
                // The title is removed before show, because a window feature must be requested
                // before its content is created.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                Glide.with(itemView.getContext()).asBitmap().load(photoUrl).into((ImageView) rootView.findViewById(R.id.ivPhoto));
                dialog.show();
            }
        }
    }
}
