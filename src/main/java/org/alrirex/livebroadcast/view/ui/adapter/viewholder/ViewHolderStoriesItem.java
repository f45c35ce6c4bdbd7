/*
 * Binds one slide preview inside a stories strip of the feed. Each holder knows which feed entry
 * its strip belongs to, and it passes that position with the slide position to the injected
 * presenter, both to fetch the slide and to report taps. Two Glide transformation chains are built
 * once in the constructor. Each bind picks one of them by the slide's seen flag: a colour filter
 * with rounded corners for seen slides, or a gradient with a bordered rounded frame for unseen
 * ones.
 */
package org.alrirex.livebroadcast.view.ui.adapter.viewholder;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestOptions;

import javax.inject.Inject;

import org.alrirex.appshareddata.view.adapter.ViewHolder;
import org.alrirex.livebroadcast.LibLivebroadcast;
import org.alrirex.livebroadcast.R;
import org.alrirex.livebroadcast.model.feed.FeedItemStories;
import org.alrirex.livebroadcast.view.presenter.IPresenterStories;
import org.alrirex.livebroadcast.view.ui.view.ColorFilterTransformation;
import org.alrirex.livebroadcast.view.ui.view.GradientTransformation;
import org.alrirex.livebroadcast.view.ui.view.RoundedCornersTransformation;

public class ViewHolderStoriesItem extends ViewHolder implements View.OnClickListener {

    /**
     * Border colour for unseen previews, passed as a colour string to
     * RoundedCornersTransformation.
     */
    private static final String ROUNDED_CORNER_BORDER_COLOR = "#FF0000";

    @Inject
    IPresenterStories mPresenter;

    /**
     * Position of the feed entry that owns this strip, fixed for the holder's life; the adapter
     * position only identifies the slide within the strip.
     */
    private final int mFeedStoriesPosition;
    /**
     * Both chains are built once per holder and reused on every bind, so resources are read only
     * in the constructor.
     */
    private final Transformation<Bitmap> mSeenBackgroundTransformation;
    private final Transformation<Bitmap> mUnseenBackgroundTransformation;

    private ImageView ivStoriesPreview;
    private TextView tvStoriesTitle;

    public ViewHolderStoriesItem(@NonNull ViewGroup parent, int feedStoriesPosition) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_stories_item,
                parent, false));

        LibLivebroadcast.getComponent().inject(this);

        mFeedStoriesPosition = feedStoriesPosition;

        // getDimension returns pixels as a float; the int cast truncates, so 7.9 becomes 7.
        int cornerRadius = (int) parent.getContext().getResources().getDimension(R.dimen.feed_stories_item_corners);
        int borderSize = (int) parent.getContext().getResources().getDimension(R.dimen.feed_stories_item_border_size);
        int shownBackgroundColor = parent.getContext().getResources().getColor(R.color.feed_stories_item_shown_color);
        int unshownStartGradientColor = parent.getContext().getResources().getColor(R.color.feed_stories_item_unshow_start_gradient_color);
        int unshownStopGradientColor = parent.getContext().getResources().getColor(R.color.feed_stories_item_unshow_stop_gradient_color);

        mSeenBackgroundTransformation = new MultiTransformation<>(new ColorFilterTransformation(shownBackgroundColor),
                new RoundedCornersTransformation(parent.getContext(), cornerRadius, 0, RoundedCornersTransformation.CornerType.BORDER));
        mUnseenBackgroundTransformation = new MultiTransformation<>(new GradientTransformation(unshownStartGradientColor, unshownStopGradientColor, cornerRadius),
                new RoundedCornersTransformation(parent.getContext(), cornerRadius, ROUNDED_CORNER_BORDER_COLOR, borderSize));

        ivStoriesPreview = itemView.findViewById(R.id.iv_stories_preview);
        tvStoriesTitle = itemView.findViewById(R.id.tv_stories_title);

        ivStoriesPreview.setOnClickListener(this);
    }

    @Override
    public void setData(int slidePosition) {
        FeedItemStories.StoriesItem item = mPresenter.getSlideItem(mFeedStoriesPosition, slidePosition);

        // A null item leaves the title and image from the previous bind in place.
        if (item != null) {
            tvStoriesTitle.setText(item.getTitle());
            Glide
                .with(ivStoriesPreview)
                .load(item.getImage())
                .apply(new RequestOptions()
                        .transform(item.isSeen() ? mSeenBackgroundTransformation : mUnseenBackgroundTransformation))
                .into(ivStoriesPreview);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the preview image registers this listener. The image view itself is passed to the
        // presenter along with both positions.
        if (v.getId() == R.id.iv_stories_preview) {
            mPresenter.onStoriesClick(ivStoriesPreview, mFeedStoriesPosition, getAdapterPosition());
        }
    }
}
