/*
 * Shows one promo post in the live broadcast list. Construction binds the layout's views and wires
 * the item and photo click listeners. setPresenter then binds the presenter, which calls back
 * renderPost and showImage to fill the views. Clicks go back to the presenter: item clicks as is,
 * and photo clicks with the tapped position and the URL list that showImage last built.
 */
package com.calvedex.baby_ru.components.livebroadcast.delegates.promo;

import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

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

public class PromoPostItemViewHolder extends RecyclerView.ViewHolder implements PromoPostItemContract.View,
        ItemView<PromoPostItemPresenter> {


    @BindView(R.id.img_avatar)
    ImageView mAvatarImageView;

    @BindView(R.id.text_name)
    TextView mNameTextView;

    @BindView(R.id.text_title)
    TextView mTitleTextView;

    @BindView(R.id.text_content)
    TextView mContentTextView;

    @BindView(R.id.text_read_more)
    TextView mReadFullTextView;

    @BindView(R.id.photoLayout_photos)
    PhotoLayout mPhotoLayout;

    private PromoPostItemPresenter mPresenter;
    private final ImageLoader mImageLoader;
    /**
     * Stays null until showImage first runs, then is replaced on each showImage call and holds
     * zero or one URL.
     */
    private List<String> mUrlList;


    public PromoPostItemViewHolder(View itemView, ImageLoader imageLoader) {
        super(itemView);
        // The views must be bound before the listener lines below, because mPhotoLayout is
        // dereferenced there.
        ButterKnife.bind(this, itemView);
        mImageLoader = imageLoader;
        mPhotoLayout.setImageClickListener(view -> onImageClickHandler(view));
        itemView.setOnClickListener(view -> onItemClickHandler(view));
    }

    @Override
    public void setPresenter(PromoPostItemPresenter presenter) {
        this.mPresenter = presenter;
        // Binding happens immediately, so assigning a presenter is what renders the item.
        mPresenter.bind(this);
    }

    @Override
    public void onRecycled() {
        // Pairs with the bind in setPresenter when the holder is recycled.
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
    public void renderPost(PostObject post) {
        setUserName(post);
        setContentText(post);
        mTitleTextView.setText(post.getTitle());
        // The placeholder drawable stays in place if the avatar URL is empty or fails to load.
        mImageLoader.placeholder(R.drawable.profile_avatar_holder).loadAvatar(post.getUser().getAvatar_90x90(), mAvatarImageView);

    }

    private void setUserName(PostObject post) {
        String firstName = post.getUser().getFirstname();
        String secondName = post.getUser().getSecondname();
        String middleName = post.getUser().getName();
        // getName is used only when both first and second name are null or empty. If just one is
        // set, only that one is shown.
        mNameTextView.setText(Utils.getUserName(firstName, secondName, middleName));
    }

    private void setContentText(PostObject post) {
        String textContent = post.getText();
        // The raw text has its link tags converted, then goes through Html.fromHtml for display.
        String text = Utils.conversionLinksTags(textContent);
        mContentTextView.setText(Html.fromHtml(text));
        // The read-more check looks at the original text, not the converted one.
        boolean isMoreVisible = Utils.isLastElementOfStringElipsis(textContent);
        mReadFullTextView.setVisibility(isMoreVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showError(String message) {
        // TextUtils.isEmpty is true for both null and "", and either falls back to the default
        // message below.
        if (TextUtils.isEmpty(message)) {
            message = "Что-то пошло не так. Попробуй еще раз.";
        }
        MessageDisplay.snackbar(itemView).error(message);
    }

    @Override
    public void showImage(PostObject object) {
        PhotoObject photo = object.getAdBackground(itemView.getContext());
        // Only a valid URL replaces the photo and mUrlList. Otherwise the layout and mUrlList are
        // cleared.
        if (Validators.isValidUrl(photo.getUrl())) {
            mUrlList = new ArrayList<>(1);
            mUrlList.add(photo.getUrl());
            // Views are removed in both branches so that a recycled holder never keeps the
            // previous post's photo.
            mPhotoLayout.removeAllViews();
            mPhotoLayout.setPhoto(photo);
        } else {
            // An empty list, not null, is passed on if a photo click still arrives.
            mUrlList = new ArrayList<>();
            mPhotoLayout.removeAllViews();
        }
    }


    public void onImageClickHandler(View view) {
        // The clicked view's tag must hold an Integer position. Unboxing a null or non-Integer tag
        // throws.
        mPresenter.onImageClicked((int) view.getTag(), mUrlList);
    }

    public void onItemClickHandler(View itemView) {
        mPresenter.onItemClicked();
    }
}
