/*
 * Row view for a special-project post: ButterKnife binds the layout's views in the constructor,
 * the presenter's bind calls renderPost and showImage to fill name, title, HTML content, avatar
 * and background photo, and each click is forwarded to the presenter. setPresenter must run before
 * any click handler, since each one calls into mPresenter. mUrlList, rebuilt on each showImage, is
 * the list handed over when a photo is tapped.
 */
package com.calvedex.baby_ru.components.livebroadcast.delegates.specproject;

import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.model.PhotoObject;
import com.calvedex.baby_ru.model.PostObject;
import com.calvedex.baby_ru.util.ImageLoader;
import com.calvedex.baby_ru.util.MessageDisplay;
import com.calvedex.baby_ru.util.Utils;
import com.calvedex.baby_ru.util.Validators;
import com.calvedex.baby_ru.view.PhotoLayout;

import java.util.ArrayList;
import java.util.List;

import ru.dranofen.madmixadapter.ItemView;

public class SpecProjectPostItemViewHolder
        extends RecyclerView.ViewHolder
        implements SpecProjectPostItemContract.View, ItemView<SpecProjectPostItemPresenter> {

    @BindView(R.id.img_avatar) ImageView mAvatarImageView;
    @BindView(R.id.text_name) TextView mNameTextView;
    @BindView(R.id.text_title) TextView mTitleTextView;
    @BindView(R.id.text_content) TextView mContentTextView;
    @BindView(R.id.text_read_more) TextView mReadFullTextView;
    @BindView(R.id.photoLayout_photos) PhotoLayout mPhotoLayout;

    private final ImageLoader mImageLoader;
    private SpecProjectPostItemPresenter mPresenter;
    private List<String> mUrlList;

    public SpecProjectPostItemViewHolder(View itemView, ImageLoader imageLoader) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        mImageLoader = imageLoader;

        // Photo taps go through onImageClickHandler, which reads the tapped photo's index from its
        // view tag.
        mPhotoLayout.setImageClickListener(this::onImageClickHandler);
    }

    @Override
    public void renderPost(PostObject post) {

        setUserName(post);
        setContentText(post);

        mTitleTextView.setText(post.getTitle());

        mImageLoader
                .placeholder(R.drawable.profile_avatar_holder)
                .loadAvatar(post.getUser().getAvatar_90x90(), mAvatarImageView);
    }

    @Override
    public void showImage(PostObject post) {
        PhotoObject photo = post.getAdBackground(itemView.getContext());

        // An invalid background URL clears the layout and mUrlList.
        if (Validators.isValidUrl(photo.getUrl())) {
            // The list holds just the one background URL, so the photo viewer receives a
            // one-element list.
            mUrlList = new ArrayList<>(1);
            mUrlList.add(photo.getUrl());
            Animation fadeOut = AnimationUtils.loadAnimation(itemView.getContext(), R.anim.fade_in_long);
            mPhotoLayout.setShowAnimation(fadeOut);
            // Old views are removed before setPhoto so a recycled row doesn't keep the previous
            // post's photo.
            mPhotoLayout.removeAllViews();
            mPhotoLayout.setPhoto(photo);
        } else {
            mUrlList = new ArrayList<>();
            mPhotoLayout.removeAllViews();
        }
    }

    private void setContentText(final PostObject post) {
        String textContent = post.getText();
        // Link tags are converted first, and the result is then parsed as HTML for display.
        String text = Utils.conversionLinksTags(textContent);
        mContentTextView.setText(Html.fromHtml(text));

        // The "read more" label shows only when Utils reports that the raw text, before link
        // conversion, ends in an ellipsis.
        boolean isMoreVisible = Utils.isLastElementOfStringElipsis(textContent);
        mReadFullTextView.setVisibility(isMoreVisible ? View.VISIBLE : View.GONE);
    }

    private void setUserName(final PostObject post) {
        String firstName = post.getUser().getFirstname();
        String secondName = post.getUser().getSecondname();
        String middleName = post.getUser().getName();

        mNameTextView.setText(Utils.getUserName(firstName, secondName, middleName));
    }

    @Override
    public void showError(final String error) {
        final String s;

        // A null or empty error falls back to a fixed message, so the snackbar never shows blank
        // text.
        if (TextUtils.isEmpty(error)) {
            s = "\u0427\u0442\u043e-\u0442\u043e \u043f\u043e\u0448\u043b\u043e \u043d\u0435 \u0442\u0430\u043a. \u041f\u043e\u043f\u0440\u043e\u0431\u0443\u0439 \u0435\u0449\u0435 \u0440\u0430\u0437.";
        } else {
            s = error;
        }

        MessageDisplay.snackbar(itemView).error(s);
    }

    @Override
    public void setPresenter(SpecProjectPostItemPresenter presenter) {
        mPresenter = presenter;
        // Binding right away renders the row as soon as the adapter hands over a presenter.
        mPresenter.bind(this);
    }

    @Override
    public void onRecycled() {
        // Unbinding on recycle detaches the presenter from this holder before the holder is reused
        // for another post.
        mPresenter.unbind();
    }

    @Override
    public void onAttached() {
        // do nothing
    }

    @Override
    public void onDetached() {
        // do nothing
    }

    @Override
    public android.view.View getAvatarView() {
        return mAvatarImageView;
    }

    @OnClick(R.id.text_open)
    public void onGoClicked() {
        mPresenter.onGoClicked();
    }

    @OnClick(R.id.img_avatar)
    public void onAvatarClicked() {
        mPresenter.onAvatarClicked();
    }

    public void onImageClickHandler(android.view.View view) {
        // The photo view's tag must hold the tapped photo's Integer index; it is passed on with
        // mUrlList from the last showImage.
        mPresenter.onImageClicked((Integer) view.getTag(), mUrlList);
    }
}
