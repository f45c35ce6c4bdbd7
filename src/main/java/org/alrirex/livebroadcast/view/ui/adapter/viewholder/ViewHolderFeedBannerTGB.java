/*
 * Feed view holder for a banner with a title and an optional image. setData fills both from the
 * injected presenter and hides the image when the presenter says it should not be visible. A tap
 * anywhere on the item sends the current adapter position to the presenter's banner click handler.
 */
package org.alrirex.livebroadcast.view.ui.adapter.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

import javax.inject.Inject;

import org.alrirex.appshareddata.view.adapter.ViewHolder;
import org.alrirex.livebroadcast.LibLivebroadcast;
import org.alrirex.livebroadcast.R;
import org.alrirex.livebroadcast.view.presenter.IPresenterFeedPostBannerTGB;

public class ViewHolderFeedBannerTGB extends ViewHolder implements View.OnClickListener{

    private final TextView tvTitle;
    private final ImageView ivBanner;

    @Inject
    IPresenterFeedPostBannerTGB presenter;

    public ViewHolderFeedBannerTGB(@NonNull ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_feed_tgb, parent, false));
        LibLivebroadcast.getComponent().inject(this);

        tvTitle = itemView.findViewById(R.id.tvTitle);
        ivBanner = itemView.findViewById(R.id.ivBanner);

        // The listener is on the whole item view, so a tap on the title or image also counts as a
        // banner click.
        itemView.setOnClickListener(this);
    }

    @Override
    public void onAttach() {
        presenter.onAttachView(getAdapterPosition());
    }

    @Override
    public void setData(int position) {
        tvTitle.setText(presenter.getText(position));
        ivBanner.setVisibility(presenter.isImageVisible(position)?View.VISIBLE:View.GONE);
        // Glide.with(itemView) ties the request to the view's lifecycle. The load still runs when
        // the image is hidden.
        Glide.with(itemView).load(presenter.getImageUrl(position)).into(ivBanner);
    }

    @Override
    public void onClick(View v) {
        // Uses the position at click time, not the one passed to setData.
        presenter.onClickBanner(getAdapterPosition());
    }
}
