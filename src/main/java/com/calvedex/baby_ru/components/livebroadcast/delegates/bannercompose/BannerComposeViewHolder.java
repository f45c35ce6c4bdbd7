/*
 * Renders one banner row. The constructor inflates the layout, caches the text and image views and
 * makes the whole row clickable. setPresenter stores the presenter and fills the views from it
 * right away, and row taps are handed to the presenter's onClick. The attach, detach and recycle
 * hooks do nothing.
 */
package com.calvedex.baby_ru.components.livebroadcast.delegates.bannercompose;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calvedex.baby_ru.R;

import ru.dranofen.madmixadapter.ItemView;

class BannerComposeViewHolder extends RecyclerView.ViewHolder implements ItemView<BannerComposePresenter>, View.OnClickListener {
    private BannerComposePresenter presenter;
    private TextView tvText;
    private ImageView ivImage;

    BannerComposeViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_banner_compose, parent, false));
        tvText = itemView.findViewById(R.id.tvText);
        ivImage = itemView.findViewById(R.id.ivImage);
        itemView.setOnClickListener(this);
    }

    @Override
    public void setPresenter(BannerComposePresenter presenter) {
        this.presenter = presenter;
        setData();
    }

    private void setData() {
        String text = presenter.getText();
        // A null or empty title becomes an empty string, so a reused row never keeps the previous
        // banner's text.
        tvText.setText(TextUtils.isEmpty(text) ? "" : text);
        String imageUrl = presenter.getImageUrl();
        // Without an image URL the drawable is cleared, so a reused row does not show the previous
        // banner's picture. Otherwise Glide loads the URL into the view.
        if (TextUtils.isEmpty(imageUrl)) {
            ivImage.setImageDrawable(null);
        } else {
            Glide.with(ivImage).load(imageUrl).into(ivImage);
        }
    }

    @Override
    public void onClick(View v) {
        // A tap that arrives before setPresenter has run is ignored.
        if (presenter == null) {
            return;
        }
        presenter.onClick(v);
    }

    @Override
    public void onAttached() {
    }

    @Override
    public void onDetached() {

    }

    @Override
    public void onRecycled() {

    }
}
