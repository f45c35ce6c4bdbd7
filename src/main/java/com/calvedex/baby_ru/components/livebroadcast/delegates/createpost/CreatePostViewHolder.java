/*
 * Holds the create-post header row. The constructor binds its views, keeps the ImageLoader, and
 * wires taps on the container and the add-photo image to the presenter's addPost and addPhotoPost.
 * setPresenter stores the presenter and binds it, and the presenter's bind calls showAvatar.
 * onRecycled unbinds the presenter.
 */
package com.calvedex.baby_ru.components.livebroadcast.delegates.createpost;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.util.ImageLoader;

import ru.dranofen.madmixadapter.ItemView;

class CreatePostViewHolder
        extends RecyclerView.ViewHolder
        implements CreatePostContract.View, ItemView<CreatePostPresenter> {

    @BindView(R.id.container)
    RelativeLayout mContainerLayout;
    @BindView(R.id.img_avatar)
    ImageView mAvatarImageView;
    @BindView(R.id.img_add_photo_post)
    ImageView mAddPhotoPostImageView;

    /**
     * Reused for every avatar this holder loads across rebinds.
     */
    private final ImageLoader mImageLoader;
    private CreatePostPresenter mPresenter;

    public CreatePostViewHolder(View view, ImageLoader imageLoader) {
        super(view);
        // Must come before the listener setup below, which dereferences the bound fields.
        ButterKnife.bind(this, view);

        this.mImageLoader = imageLoader;

        // Listeners are set once per holder and read mPresenter at tap time; a tap before
        // setPresenter is ignored.
        mContainerLayout.setOnClickListener(v -> {
            if (mPresenter != null) {
                mPresenter.addPost();
            }
        });

        mAddPhotoPostImageView.setOnClickListener(v -> {
            if (mPresenter != null) {
                mPresenter.addPhotoPost();
            }
        });
    }

    @Override
    public void setPresenter(CreatePostPresenter presenter) {
        mPresenter = presenter;
        mPresenter.bind(this);
    }

    @Override
    public void onRecycled() {
        // Requires setPresenter to have run, otherwise mPresenter is null here.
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
    public void showAvatar(String url) {
        // A null URL skips loading and shows the placeholder, so a previous row's avatar
        // does not remain visible.
        if (url != null) {
            mImageLoader
                    .placeholder(R.drawable.profile_avatar_holder)
                    .loadAvatar(url, mAvatarImageView);
        } else {
            mAvatarImageView.setImageResource(R.drawable.profile_avatar_holder);
        }
    }

}
