/*
 * Declares the view and presenter contract for an update-app item: the view shows update info or a
 * missing-market error, and the presenter handles the update tap.
 */
package com.calvedex.baby_ru.components.livebroadcast.delegates.updateapp;

interface UpdateAppContract {
    interface View {
        void showUpdateInfo(final UpdateAppModel model);

        void showNoAppInMarketError();
    }

    interface Presenter {
        void onUpdateButtonClicked();
    }
}
