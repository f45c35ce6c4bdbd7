/*
 * Links an update notice post to its row and to the update use case. On bind it shows the post's
 * title and text. On a button click it asks the interactor to start the update, and sends the "no
 * app in market" failure back to the row.
 */
package com.calvedex.baby_ru.components.livebroadcast.delegates.updateapp;

import com.calvedex.baby_ru.model.PostObjectUpdateApp;
import com.calvedex.baby_ru.usecase.UpdateAppInteractor;

import ru.dranofen.madmixadapter.ItemPresenter;

class UpdateAppPresenter extends ItemPresenter<UpdateAppViewHolder, PostObjectUpdateApp> {
    /**
     * Each presenter has its own interactor, created by the delegate.
     */
    private final com.calvedex.baby_ru.usecase.UpdateAppInteractor mUpdateAppInteractor;

    public UpdateAppPresenter(PostObjectUpdateApp modal, com.calvedex.baby_ru.usecase.UpdateAppInteractor updateAppInteractor) {
        super(modal);
        mUpdateAppInteractor = updateAppInteractor;
    }

    @Override
    public void bind(UpdateAppViewHolder view) {
        super.bind(view);
        // now we can configure the view
        if (mView != null) mView.showUpdateInfo(mModel);
    }

    void onUpdateButtonClicked() {
        // The result arrives through the callback, and at that point mView is checked again before
        // the row is touched.
        mUpdateAppInteractor.goUpdateApp(new com.calvedex.baby_ru.usecase.UpdateAppInteractor.Callback() {
            @Override
            public void onSuccess() {
                // we have nothing here
            }

            @Override
            public void onNoAppInMarketError() {
                if (mView != null) mView.showNoAppInMarketError();
            }
        });
    }
}
