/*
 * Binds a promotional banner in the feed: a community header, a colored panel with an optional
 * photo and a link-style button, and a body with a rounded more button. All views are looked up
 * once in the constructor. setData fills them from the presenter's item for the position, and
 * clicks on the panel link or the more button are routed back to the presenter with the current
 * adapter position.
 */
package org.alrirex.livebroadcast.view.ui.adapter.viewholder;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import javax.inject.Inject;

import org.alrirex.appshareddata.view.adapter.ViewHolder;
import org.alrirex.livebroadcast.LibLivebroadcast;
import org.alrirex.livebroadcast.R;
import org.alrirex.livebroadcast.model.feed.FeedItemNewPromo;
import org.alrirex.livebroadcast.view.presenter.IPresenterNewBannerPromo;

public class ViewHolderNewBannerPromo extends ViewHolder implements View.OnClickListener {
    @Inject
    IPresenterNewBannerPromo presenter;

    private ImageView ivCommunityPicture;
    private TextView tvCommunityTitle;
    private TextView tvUsersNume;

    private RelativeLayout rlPanel;
    private ImageView ivPromoPhoto;
    private TextView tvPanelName;
    private TextView tvPanelText;
    private TextView tvPanelLink;

    private TextView tvBody;
    private Button btnMore;

    /**
     * Corner radius in pixels for the more button background, read once from a dimension resource
     * so every bind reuses it.
     */
    private float moreButtonCornerRadius;

    public ViewHolderNewBannerPromo(@NonNull ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_banner_new_promo, parent, false));
        LibLivebroadcast.getComponent().inject(this);

        // These three ids come from the postshared module's resources, not this module's R, so the
        // inflated layout must contain views with those ids.
        ivCommunityPicture = (ImageView) itemView.findViewById(org.alrirex.postshared.R.id.ivCommunity);
        tvCommunityTitle = (TextView) itemView.findViewById(org.alrirex.postshared.R.id.tvCommunityTitle);
        tvUsersNume = (TextView) itemView.findViewById(org.alrirex.postshared.R.id.tvUsersNum);

        rlPanel = (RelativeLayout) itemView.findViewById(R.id.rl_panel);
        ivPromoPhoto = (ImageView) itemView.findViewById(R.id.iv_promo_photo);
        tvPanelName = (TextView) itemView.findViewById(R.id.tv_panel_name);
        tvPanelText = (TextView) itemView.findViewById(R.id.tv_panel_text);
        tvPanelLink = (TextView) itemView.findViewById(R.id.tv_panel_link);

        tvBody = (TextView) itemView.findViewById(R.id.tv_body);
        btnMore = (Button) itemView.findViewById(R.id.btn_more);

        // Both buttons share this holder as their listener; onClick tells them apart by view id.
        tvPanelLink.setOnClickListener(this);
        btnMore.setOnClickListener(this);
        moreButtonCornerRadius = parent.getContext().getResources().getDimension(R.dimen.feed_new_banner_promo_corner_radius);
    }

    @Override
    public void onAttach() {

    }

    @Override
    public void setData(int position) {
        FeedItemNewPromo item = presenter.getItem(position);
        tvUsersNume.setText(item.getUserSubName());
        // Without a user, the community title and avatar are not set on this bind.
        if (item.getUser() != null) {
            tvCommunityTitle.setText(item.getUser().getName());
            Glide.with(ivCommunityPicture).load(item.getUser().getAvatar()).apply(RequestOptions.circleCropTransform()).into(ivCommunityPicture);
        }

        // A null or empty photo URL hides the photo view with GONE so it takes no space; otherwise
        // Glide loads it.
        if (!TextUtils.isEmpty(item.getPhoto())) {
            ivPromoPhoto.setVisibility(View.VISIBLE);
            Glide.with(ivPromoPhoto).load(item.getPhoto()).into(ivPromoPhoto);
        }else {
            ivPromoPhoto.setVisibility(View.GONE);
        }
        tvPanelText.setText(item.getPanelText());
        tvPanelName.setText(item.getPanelName());
        tvPanelLink.setText(item.getBtnPanelText());
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB", so "#FF0000" gives
        // opaque red, and a string it cannot parse throws IllegalArgumentException. A null color
        // leaves the panel background as it is.
        if (item.getPanelColor() != null) {
            rlPanel.setBackground(new ColorDrawable(Color.parseColor(item.getPanelColor())));
        }
        tvBody.setText(item.getBody());
        btnMore.setText(item.getBtnPanelPromoText());
        // The promo color goes into a new rounded drawable on each bind, so the button keeps its
        // corner radius while taking the item's color; a null color keeps the current background.
        if (item.getPromoColor() != null) {
            btnMore.setBackground(createRoundedGradient(Color.parseColor(item.getPromoColor())));
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_panel_link) {
            presenter.onPanelButtonClick(getAdapterPosition());
        } else if (v.getId() == R.id.btn_more) {
            presenter.onMoreButtonClick(getAdapterPosition());
        }
    }

    /**
     * Builds a solid-fill shape with the given color and the corner radius cached in the
     * constructor.
     */
    private GradientDrawable createRoundedGradient(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(moreButtonCornerRadius);
        return drawable;
    }
}
