/*
 * Binds one banner entry of a feed list. It takes the item for a position from the injected
 * presenter, then applies an optional background colour, an optional text colour, the body text
 * and an optional picture. It forwards its on-screen appearance and every tap back to that
 * presenter with the current adapter position. The presenter is injected inside the constructor,
 * so it is set before onAttach, setData or onClick can run.
 */
package org.alrirex.livebroadcast.view.ui.adapter.viewholder;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

import javax.inject.Inject;

import org.alrirex.appshareddata.view.adapter.ViewHolder;
import org.alrirex.livebroadcast.LibLivebroadcast;
import org.alrirex.livebroadcast.R;
import org.alrirex.livebroadcast.model.feed.FeedNewItemTGB;
import org.alrirex.livebroadcast.view.presenter.IPresenterFeedPostBannerNewTGB;

public class ViewHolderNewBannerTGB extends ViewHolder implements View.OnClickListener {

    /**
     * Filled by LibLivebroadcast's component in the constructor; each callback below dereferences
     * it.
     */
    @Inject
    IPresenterFeedPostBannerNewTGB presenter;

    private ImageView ivPicture;
    private TextView tvContent;
    private RelativeLayout  rlRoot;

    public ViewHolderNewBannerTGB(@NonNull ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_feed_new_tgb,
                parent, false));

        LibLivebroadcast.getComponent().inject(this);

        // The layout must give the id ll_root to a RelativeLayout, because the field's type fixes
        // what the looked-up view has to be.
        rlRoot = itemView.findViewById(R.id.ll_root);
        tvContent = itemView.findViewById(R.id.tv_tgb_text);
        ivPicture = itemView.findViewById(R.id.iv_tgb_picture);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onAttach() {
        // getAdapterPosition returns RecyclerView.NO_POSITION (-1) if the holder is not bound to
        // an adapter item, and that value is passed on unchanged.
        presenter.onViewShow(getAdapterPosition());
    }

    @Override
    public void setData(int position) {
        FeedNewItemTGB item = presenter.getItem(position);
        // A null item returns before anything is touched, so the views keep whatever the previous
        // bind set.
        if (item == null) {
            return;
        }

        // A colour is applied only when it passes isColorExist; otherwise a reused holder keeps
        // the colour from its last bind.
        if (isColorExist(item.getBackgroundColor())) {
            // isColorExist checks only the leading '#', so Color.parseColor can still throw
            // IllegalArgumentException for a string such as "#12".
            int bgColor = Color.parseColor(item.getBackgroundColor());
            rlRoot.setBackgroundColor(bgColor);
        }

        if (isColorExist(item.getFontColor())) {
            int fontColor = Color.parseColor(item.getFontColor());
            tvContent.setTextColor(fontColor);
        }

        tvContent.setText(item.getBody());

        // Visibility is set in both branches because holders are reused, so an item without a
        // photo must hide an image shown for an earlier item.
        if (item.getPhoto() != null) {
            ivPicture.setVisibility(View.VISIBLE);
            Glide.with(ivPicture).load(item.getPhoto()).into(ivPicture);
        } else {
            ivPicture.setVisibility(View.GONE);
        }
    }

    /**
     * True only for a non-null, non-empty string that starts with '#': "#FF0000" passes, while
     * "FF0000", "" and null fail.
     */
    private boolean isColorExist(String color) {
        return !TextUtils.isEmpty(color) && color.startsWith("#");
    }

    @Override
    public void onClick(View view) {
        presenter.onBannerClick(getAdapterPosition());
    }
}
