/*
 * A single callback that tells the listener its data has been updated.
 */
package com.calvedex.baby_ru.view.presenter.callback;

public interface IPresenterAdapterDialogPostShareAppsListener {
    void onDataUpdated();
}
