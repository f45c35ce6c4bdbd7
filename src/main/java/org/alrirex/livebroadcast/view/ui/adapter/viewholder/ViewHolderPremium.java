/*
 * Feed entry for the premium offer with no per-item data binding. Binding only tells the injected
 * presenter which position is current, attaching reports that the item was shown, and a tap on the
 * root asks the presenter for its learn-more action.
 */
package org.alrirex.livebroadcast.view.ui.adapter.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import javax.inject.Inject;

import org.alrirex.appshareddata.view.adapter.ViewHolder;
import org.alrirex.livebroadcast.LibLivebroadcast;
import org.alrirex.livebroadcast.R;
import org.alrirex.livebroadcast.view.presenter.IPresenterFeedPostPremium;

public class ViewHolderPremium extends ViewHolder implements View.OnClickListener {

    @Inject
    IPresenterFeedPostPremium mPresenter;

    public ViewHolderPremium(@NonNull ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_feed_premium,
                parent, false));

        LibLivebroadcast.getComponent().inject(this);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onAttach() {
        mPresenter.trackPremiumItemShown();
    }

    @Override
    public void setData(int position) {
        // Nothing is drawn here; the presenter keeps the position as its current item for later
        // calls.
        mPresenter.setCurrentItem(position);
    }

    @Override
    public void onClick(View v) {
        // Only itemView registers this listener, so comparing ids matches taps on the root view.
        if (v.getId() == itemView.getId()) {
            mPresenter.onLearnMoreClick();
        }
    }
}
