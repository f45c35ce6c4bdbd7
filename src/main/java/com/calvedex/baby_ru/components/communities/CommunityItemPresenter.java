/*
 * Drives one community list item: it holds a CommunityObject, renders it into a weakly held view,
 * toggles the joined flag on join taps and sends navigation to the view. setModel and attachView
 * may come in either order, since each calls updateView, which renders only once both a model and
 * a live view exist.
 */
package com.calvedex.baby_ru.components.communities;

import androidx.annotation.Nullable;

import com.calvedex.baby_ru.model.CommunityObject;

import java.lang.ref.WeakReference;

public class CommunityItemPresenter implements CommunityItemContract.Presenter {

    private CommunityObject model;
    /**
     * Weak so the presenter does not keep the view alive; getView yields null after detachView or
     * once the view is collected.
     */
    private WeakReference<CommunityItemContract.View> mWeakView;

    @Override
    public void setModel(CommunityObject model) {
        this.model = model;
        updateView();
    }

    private void updateView() {
        CommunityItemContract.View view = getView();
        if(model != null && view != null) {
            view.renderItem(model);
        }
    }

    @Override
    public void attachView(CommunityItemContract.View view) {
        mWeakView = new WeakReference<>(view);
        updateView();
    }

    @Override
    public void detachView() {
        if (mWeakView != null) {
            mWeakView.clear();
            mWeakView = null;
        }
    }

    @Nullable
    public CommunityItemContract.View getView() {
        return mWeakView == null ? null : mWeakView.get();
    }

    @Override
    public void onJoinClicked() {
        CommunityItemContract.View view = getView();

        if(view != null) {
            view.showProgress();
            // The flag flips before the view is notified, so a joined item (true) becomes false,
            // shows as not joined and sends notifyLeaveCommunity with its id.
            boolean joined = model.isJoined();
            model.setIsJoined(!joined);
            view.setJoinStatus(!joined);

            if(joined) {
                view.notifyLeaveCommunity(model.getId());
            } else {
                view.notifyJoinCommunity(model.getId());
            }

            view.hideProgress();
        }
    }

    @Override
    public void onItemClicked() {
        CommunityItemContract.View view = getView();

        if(view != null) {
            view.showCommunityDetails(model.getId());
        }
    }
}
