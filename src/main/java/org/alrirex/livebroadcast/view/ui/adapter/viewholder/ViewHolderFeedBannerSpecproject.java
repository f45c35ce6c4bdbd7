/*
 * Feed view holder for a special-project post. The constructor inflates the post layout, hides the
 * more button and the child list, writes a fixed caption into the city slot and listens for taps
 * on the navigate view. setData loads the avatar and image through Glide and sets the texts from
 * the injected presenter. A tap reports the current adapter position back to the presenter.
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
import org.alrirex.livebroadcast.view.presenter.IPresenterFeedPostSpecproject;

public class ViewHolderFeedBannerSpecproject extends ViewHolder implements View.OnClickListener{

    private final ImageView ivUser;
    private final ImageView ivImage;
    private final TextView tvUsername;
    private final TextView tvTitle;
    private final TextView tvBody;

    @Inject
    IPresenterFeedPostSpecproject presenter;

    public ViewHolderFeedBannerSpecproject(@NonNull ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_post_text_specproject, parent, false));
        LibLivebroadcast.getComponent().inject(this);

        ivUser = itemView.findViewById(R.id.ivUser);
        tvUsername = itemView.findViewById(R.id.tvName);
        tvTitle = itemView.findViewById(R.id.tvTitle);
        tvBody = itemView.findViewById(R.id.tvBody);
        ivImage = itemView.findViewById(R.id.ivPhoto);
        // Hidden once at construction. setData never shows these views again, so they stay hidden
        // across rebinds.
        itemView.findViewById(org.alrirex.postshared.R.id.ivMore).setVisibility(View.GONE);
        itemView.findViewById(org.alrirex.postshared.R.id.rvChilds).setVisibility(View.GONE);
        TextView tvCity = itemView.findViewById(org.alrirex.postshared.R.id.tvCity);
        tvCity.setText(R.string.post_specproject);
        itemView.findViewById(R.id.tvNavigate).setOnClickListener(this);
    }

    @Override
    public void onAttach() {
        super.onAttach();
        presenter.onAttachView(getAdapterPosition());
    }

    @Override
    public void setData(int position) {
        Glide.with(itemView.getContext()).load(presenter.getAvatar(position)).into(ivUser);
        tvUsername.setText(presenter.getUsername(position));
        tvTitle.setText(presenter.getTitle(position));
        tvBody.setText(presenter.getBody(position));
        Glide.with(itemView.getContext()).load(presenter.getImage(position)).into(ivImage);
        // The image load is started before the visibility check, so it is requested even when the
        // view ends up GONE.
        ivImage.setVisibility(presenter.isImageExist(position)? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        // getAdapterPosition is read at click time, so it reflects moves made since the last bind.
        presenter.onClickItem(getAdapterPosition());
    }
}
