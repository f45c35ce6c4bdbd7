/*
 * Shows banner items, each an image and a title, and forwards impressions and taps. The
 * constructor fills the presenter and a weak listener reference, then calls onCreateView on the
 * presenter. setItems supplies the list. When a holder attaches, each pixel string of its item
 * goes to the listener's logTGBPixel. A tap sends the item id to the presenter and then the item
 * URL to the listener's onClickUrl.
 */
package org.alrirex.post.view.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import javax.inject.Inject;

import org.alrirex.appshareddata.view.adapter.AdapterBase;
import org.alrirex.appshareddata.view.adapter.ViewHolder;
import org.alrirex.post.ILibPostListener;
import org.alrirex.post.LibPost;
import org.alrirex.post.R;
import org.alrirex.post.model.ModelPostBannerTGB;
import org.alrirex.post.view.presenter.IPresenterPostTGB;

public class AdapterPostTGB extends AdapterBase {

    @Inject
    IPresenterPostTGB presenter;
    @Inject
    WeakReference<ILibPostListener> refLibPostListener;

    /**
     * This is null until setItems runs, and getItemCount reports 0 in that state, so no holder
     * binds against a missing list.
     */
    private ArrayList<ModelPostBannerTGB> data;

    public AdapterPostTGB(String componentKey) {
        LibPost.getPostSingleComponent(componentKey).inject(this);

        // This call must come after inject, because the presenter field is null before it.
        presenter.onCreateView();
    }

    /**
     * The field keeps the caller's list object itself, so later edits to that list show on the
     * next redraw.
     */
    public void setItems(ArrayList<ModelPostBannerTGB> data){
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolderTGB(parent);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    private class ViewHolderTGB extends ViewHolder implements View.OnClickListener {

        private final ImageView ivImage;
        private final TextView tvTitle;

        ViewHolderTGB(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_post_tgb, parent, false));
            ivImage = itemView.findViewById(R.id.ivImage);
            tvTitle = itemView.findViewById(R.id.tvTitle);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onAttach() {
            super.onAttach();

            // The listener is held weakly and may already be cleared. These checks skip logging
            // instead of throwing.
            if (refLibPostListener != null && refLibPostListener.get() != null){
                ModelPostBannerTGB tgb = data.get(getAdapterPosition());
                // A null item or a null pixel list logs nothing. A list of three pixels makes
                // three logTGBPixel calls, in list order.
                if(tgb != null && tgb.getPixel() != null){
                    for(String pixel : tgb.getPixel()){
                        refLibPostListener.get().logTGBPixel(pixel);
                    }
                }
            }
        }

        @Override
        public void setData(int pos) {
            Glide.with(itemView.getContext()).load(data.get(pos).getSrc()).into(ivImage);
            tvTitle.setText(data.get(pos).getName());
        }

        @Override
        public void onClick(View v) {
            int pos = getAdapterPosition();
            // NO_POSITION, which is -1, means the holder is no longer tied to an item, so the tap
            // is dropped.
            if (pos < 0) return;
            // The presenter hears of the tap before the listener gets the URL.
            presenter.onClickTGB(data.get(pos).getId());

            if(refLibPostListener != null && refLibPostListener.get() != null){
                refLibPostListener.get().onClickUrl(data.get(pos).getUrl(), false);
            }
        }
    }
}
