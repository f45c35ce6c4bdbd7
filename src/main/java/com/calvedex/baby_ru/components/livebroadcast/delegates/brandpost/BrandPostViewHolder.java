/*
 * Holds one branded post row and renders it. The constructor binds mPhotoLayout, and setPresenter
 * stores the presenter and lets it bind this holder, which calls back into showBrandingPost. That
 * method shows the ad background photo with a click listener that forwards to the presenter.
 * onRecycled unbinds the presenter; attach and detach do nothing.
 */
package com.calvedex.baby_ru.components.livebroadcast.delegates.brandpost;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.model.PhotoObject;
import com.calvedex.baby_ru.model.PostObject;
import com.calvedex.baby_ru.util.Validators;
import com.calvedex.baby_ru.view.PhotoLayout;

import ru.dranofen.madmixadapter.ItemView;

class BrandPostViewHolder
        extends RecyclerView.ViewHolder
        implements BrandPostContract.View, ItemView<BrandPostPresenter> {

    private BrandPostPresenter mPresenter;

    @BindView(R.id.photoLayout_photos)
    PhotoLayout mPhotoLayout;


    public BrandPostViewHolder(View itemView) {
        super(itemView);
        // Must run before any use of mPhotoLayout, which stays null until bound.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setPresenter(BrandPostPresenter presenter) {
        // Stored before bind so that the click listener installed during bind already sees this
        // presenter.
        mPresenter = presenter;
        mPresenter.bind(this);
    }

    @Override
    public void onRecycled() {
        // Assumes setPresenter ran first; with no presenter stored, this call fails on null.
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
    public void showBrandingPost(PostObject postObject) {
        // A background with an invalid URL returns early. The photo layout is hidden first, so the
        // click listener and photo from the previous item bound to this holder are not shown.
        PhotoObject photoObject = postObject.getAdBackground(itemView.getContext());
        if (!Validators.isValidUrl(photoObject.getUrl())) {
            mPhotoLayout.setVisibility(View.GONE);
            return;
        }
        mPhotoLayout.setVisibility(View.VISIBLE);
        // The lambda reads mPresenter at click time rather than capturing it, so a tap always
        // reaches the holder's current presenter.
        mPhotoLayout.setImageClickListener(v -> {
            if (mPresenter != null) {
                mPresenter.onBrandImageClicked();
            }
        });
        mPhotoLayout.setPhoto(photoObject);
    }

}
